package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.20.1 (the host): the buffers a frame draws into. Here it records what
 * was drawn: a model's texture or an item stack, on which bone, with which pose.
 */
public class MultiBufferSource {
    public final List<Drawn> drawn = new ArrayList<>();

    public VertexConsumer getBuffer(Object renderType) {
        return new VertexConsumer() { };
    }

    public record Drawn(Object what, String bone, Matrix4f pose) {
    }
}
