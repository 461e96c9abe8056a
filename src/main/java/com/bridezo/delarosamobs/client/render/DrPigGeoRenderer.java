/*
 * Draws DrPigEntity through GeckoLib using DrPigGeoModel at scale 0.4, and adds a layer that puts
 * an item on the model while the entity has carrot-mouth ticks left. preRender runs the base setup
 * first, then applies an extra shrink when m_6162_ is true and a half turn. During the layer pass,
 * getStackForBone decides per bone whether anything is drawn, getTransformTypeForStack turns off
 * the item's own display transform, and renderStackForBone positions the stack before the base
 * layer renders it.
 */
package com.bridezo.delarosamobs.client.render;

import com.bridezo.delarosamobs.client.geo.DrPigGeoModel;
import com.bridezo.delarosamobs.entity.DrPigEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class DrPigGeoRenderer extends GeoEntityRenderer<DrPigEntity> {

    public DrPigGeoRenderer(EntityRendererProvider.Context renderManager) {
        // Each renderer gets its own DrPigGeoModel instance, and that model always returns the
        // same three resource paths.
        super(renderManager, new DrPigGeoModel());
        withScale(0.4f);

        // Radio de la sombra.
        this.f_114477_ = 0.7F;

        // Capa de zanahoria en la placa nasal.
        addRenderLayer(new CarrotMouthLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, DrPigEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The base call runs first, so the scale and rotation below are multiplied onto the pose
        // it has already set up.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // Soporte de baby: reducir la escala visual.
        if (animatable.m_6162_()) {
            // This uniform 0.55 factor applies on every axis, so it makes the model smaller
            // without changing its proportions.
            poseStack.m_85841_(0.55f, 0.55f, 0.55f);
        }

        // Rotacion de 180 grados sobre el eje Y.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
    }

    private static class CarrotMouthLayer extends BlockAndItemGeoLayer<DrPigEntity> {
        private CarrotMouthLayer(DrPigGeoRenderer renderer) {
            super(renderer);
        }

        @Override
        protected ItemStack getStackForBone(GeoBone bone, DrPigEntity animatable) {
            // Zero or negative ticks return null for every bone, so no item is drawn while the
            // counter is not positive.
            if (animatable.getCarrotMouthTicks() <= 0) {
                return null;
            }

            // Only a bone named exactly "Nose" gets a stack, and the match is case-sensitive.
            // Calling equals on the constant also handles a null bone name without throwing.
            if (!"Nose".equals(bone.getName())) {
                return null;
            }

            // A new stack is built on each call rather than cached.
            return new ItemStack(Items.f_42619_);
        }

        @Override
        protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, DrPigEntity animatable) {
            // NONE keeps the item model's own display transforms out of the way, so placement
            // depends only on the pose changes in renderStackForBone.
            return ItemDisplayContext.NONE;
        }

        @Override
        protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, DrPigEntity animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
            // Ajuste fino para que la zanahoria quede en la nariz, no en la cara/pecho.
            poseStack.m_252880_(0.0f, -0.05f, -0.35f);
            // The order matters because each step works in the frame left by the one before it.
            // The translation is in unrotated bone units, then the 90-degree turn about
            // Axis.f_252529_ is applied, and the 0.35 scale shrinks the item inside that rotated
            // frame.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));
            poseStack.m_85841_(0.35f, 0.35f, 0.35f);

            // The base layer draws the stack with the pose as adjusted here.
            super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
        }
    }
}
