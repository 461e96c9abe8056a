/*
 * A stack of bare 4x4 matrices; unlike Minecraft's, its entries carry no normal matrix.
 */
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

/** Stand-in for Minecraft 1.20.1 (the host): a stack of transforms over JOML matrices. */
public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Matrix4f());
    }

    public void pushPose() {
        poses.push(new Matrix4f(poses.peek()));
    }

    public void popPose() {
        poses.pop();
    }

    public Matrix4f pose() {
        return poses.peek();
    }

    public void m_85841_(float x, float y, float z) {
        pose().scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) {
        pose().rotate(rotation);
    }

    public void m_252880_(float x, float y, float z) {
        pose().translate(x, y, z);
    }
}
