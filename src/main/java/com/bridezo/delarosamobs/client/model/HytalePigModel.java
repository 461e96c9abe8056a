/*
 * Wraps one baked ModelPart and draws by passing the pose stack, buffer, light, overlay and colour
 * values to that part unchanged. The override that receives the entity, limb, age and head values
 * has an empty body, so none of them alters any part.
 */
package com.bridezo.delarosamobs.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Vanilla model for TestMobRenderer, drawn from the baked root part of its layer.
 */
public class HytalePigModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(new ResourceLocation("bridezo_mobs", "hytale_pig"), "main");

    /**
     * The only state: it is set once in the constructor and never reassigned.
     */
    private final ModelPart root;

    public HytalePigModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
