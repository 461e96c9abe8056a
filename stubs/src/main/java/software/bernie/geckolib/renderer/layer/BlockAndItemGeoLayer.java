package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Stand-in for GeckoLib 4 (the host's library): draws the item stack a subclass picks for a bone
 * (none when it gives null), in its own pose.
 */
public class BlockAndItemGeoLayer<T extends Entity & GeoEntity> extends GeoRenderLayer<T> {
    public BlockAndItemGeoLayer(GeoEntityRenderer<T> renderer) {
        super(renderer);
    }

    protected ItemStack getStackForBone(GeoBone bone, T animatable) {
        return null;
    }

    protected ItemDisplayContext getTransformTypeForStack(GeoBone bone, ItemStack stack, T animatable) {
        return ItemDisplayContext.NONE;
    }

    /** Draws the stack: here it is recorded in the buffer source with the bone and the pose. */
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        bufferSource.drawn.add(new MultiBufferSource.Drawn(stack, bone.getName(), new Matrix4f(poseStack.pose())));
    }

    @Override
    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        ItemStack stack = getStackForBone(bone, animatable);
        if (stack != null) {
            poseStack.pushPose();
            getTransformTypeForStack(bone, stack, animatable);
            renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
            poseStack.popPose();
        }
    }
}
