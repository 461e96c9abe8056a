/*
 * Mirrors DrPigGeoRenderer step for step but draws DrPigEntity with HytalePigGeoModel, so only the
 * geometry, texture and animation files differ. The constructor sets scale 0.4 and a shadow radius
 * and registers a layer keyed to the bone named "Nose". preRender runs GeckoLib's base setup and
 * then adds a baby shrink and a half turn. The layer shows an item on that bone only while
 * getCarrotMouthTicks() is above zero, and it adjusts the pose itself before the base layer draws.
 */
package com.bridezo.delarosamobs.client.render;

import com.bridezo.delarosamobs.client.geo.HytalePigGeoModel;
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

public class HytalePigGeoRenderer extends GeoEntityRenderer<DrPigEntity> {

    public HytalePigGeoRenderer(EntityRendererProvider.Context renderManager) {
        // A fresh HytalePigGeoModel goes to the base renderer. That model returns fixed paths, so
        // each entity shares one geometry, texture and animation set.
        super(renderManager, new HytalePigGeoModel());
        withScale(0.4f);

        // Radio de la sombra.
        this.f_114477_ = 0.7F;

        // Capa de zanahoria en la placa nasal.
        addRenderLayer(new CarrotMouthLayer(this));
    }

    @Override
    public void preRender(PoseStack poseStack, DrPigEntity animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // The base setup must run before the changes below, because they compose onto the pose
        // stack it has already prepared.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // Soporte de baby: reducir la escala visual.
        if (animatable.m_6162_()) {
            // The extra 0.55 factor is the same on all three axes, so a baby keeps the adult's
            // proportions, only smaller.
            poseStack.m_85841_(0.55f, 0.55f, 0.55f);
        }

        // Rotacion de 180 grados sobre el eje Y.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0f));
    }

    private static class CarrotMouthLayer extends BlockAndItemGeoLayer<DrPigEntity> {
        private CarrotMouthLayer(HytalePigGeoRenderer renderer) {
            super(renderer);
        }

        @Override
        protected ItemStack getStackForBone(GeoBone bone, DrPigEntity animatable) {
            // When the tick counter is zero or below, returning null for every bone means the
            // layer draws nothing.
            if (animatable.getCarrotMouthTicks() <= 0) {
                return null;
            }

            // The name check is exact and case-sensitive, and because the constant is the
            // receiver, a bone with a null name simply gets no stack.
            if (!"Nose".equals(bone.getName())) {
                return null;
            }

            // Each qualifying call creates a new single ItemStack, so nothing is shared between
            // frames.
            return new ItemStack(Items.f_42619_);
        }

        @Override
        protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, DrPigEntity animatable) {
            // With NONE, the item's model-level display transform doesn't shift the stack, so its
            // placement comes from the pose edits in renderStackForBone alone.
            return ItemDisplayContext.NONE;
        }

        @Override
        protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, DrPigEntity animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
            // Ajuste fino para que la zanahoria quede en la nariz, no en la cara/pecho.
            poseStack.m_252880_(0.0f, -0.05f, -0.35f);
            // The translation comes first, so it moves in bone space before any rotation. The
            // 90-degree turn about Axis.f_252529_ then reorients the item, and the scale after it
            // shrinks the item in the turned frame.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0f));
            poseStack.m_85841_(0.35f, 0.35f, 0.35f);

            // The base layer renders the stack under the pose prepared above.
            super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
        }
    }
}
