package com.mojang.blaze3d.vertex;

/** Stand-in for Minecraft 1.20.1 (the host): where vertices are written (nothing is drawn here). */
public interface VertexConsumer {
}
