package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Stand-in for GeckoLib 4 (the host's library): extra drawing done for each bone of a rendered model. */
public abstract class GeoRenderLayer<T extends Entity & GeoEntity> {
    protected final GeoEntityRenderer<T> renderer;

    protected GeoRenderLayer(GeoEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public abstract void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay);
}
