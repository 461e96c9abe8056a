package com.bridezo.delarosamobs.client.geo;

import com.bridezo.delarosamobs.entity.DrPigEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the DrPig renderer. All three resources sit in the bridezo_mobs namespace,
 * and every entity gets the same files whatever its state.
 */
public class DrPigGeoModel extends GeoModel<DrPigEntity> {

    @Override
    public ResourceLocation getModelResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "geo/drpig.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "textures/entity/drpig.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "animations/drpig.animation.json");
    }
}
