/*
 * Supplies GeckoLib with this mod's geometry, texture and animation files under the bridezo_mobs
 * namespace for DrPigEntity. Every entity gets the same three files, whatever its state, because
 * no method reads the animatable argument.
 */
package com.bridezo.delarosamobs.client.geo;

import com.bridezo.delarosamobs.entity.DrPigEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HytalePigGeoModel extends GeoModel<DrPigEntity> {

    @Override
    public ResourceLocation getModelResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "geo/hytale_pig_bb.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "textures/entity/hytale_pig.png");
    }

    @Override
    public ResourceLocation getAnimationResource(DrPigEntity animatable) {
        return new ResourceLocation("bridezo_mobs", "animations/hytale_pig_bb.animation.json");
    }
}
