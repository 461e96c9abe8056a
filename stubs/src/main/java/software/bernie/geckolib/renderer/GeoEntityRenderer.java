package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.joml.Matrix4f;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for GeckoLib 4 (the host's library): renders an entity with its GeoModel. Per frame it
 * loads the model's files, runs the entity's controllers (a clip missing from the animation file
 * is an error), applies the scale and preRender, draws the model and then each layer for each bone.
 */
public class GeoEntityRenderer<T extends Entity & GeoEntity> extends EntityRenderer<T> {
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    private float scale = 1.0F;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> withScale(float scale) {
        this.scale = scale;
        return this;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    @Override
    public ResourceLocation m_5478_(T animatable) {
        return model.getTextureResource(animatable);
    }

    public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Scale is applied only in this preRender, so an override that skips super loses it;
        // GeckoLib scales after preRender.
        poseStack.m_85841_(scale, scale, scale);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        ResourceLocation texture = m_5478_(entity);
        model.checkTexture(texture);
        Set<String> clips = model.getAnimationNames(model.getAnimationResource(entity));
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values()) {
            controller.process();
            RawAnimation animation = controller.getCurrentRawAnimation();
            for (RawAnimation.Stage stage : animation == null ? List.<RawAnimation.Stage>of() : animation.getAnimationStages()) {
                // Throws on a missing clip; GeckoLib prints an error and keeps rendering.
                if (!clips.contains(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " for " + entity.m_6095_());
                }
            }
        }
        poseStack.pushPose();
        VertexConsumer buffer = bufferSource.getBuffer(texture);
        preRender(poseStack, entity, baked, bufferSource, buffer, false, partialTick, packedLight, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        // Records one draw of texture and pose; GeckoLib emits each cube's vertices and applies
        // the entity's yaw, which this stub ignores.
        bufferSource.drawn.add(new MultiBufferSource.Drawn(texture, null, new Matrix4f(poseStack.pose())));
        for (GeoBone bone : baked.allBones()) {
            for (GeoRenderLayer<T> layer : renderLayers) {
                layer.renderForBone(poseStack, entity, bone, bufferSource, partialTick, packedLight, 0);
            }
        }
        poseStack.popPose();
    }
}
