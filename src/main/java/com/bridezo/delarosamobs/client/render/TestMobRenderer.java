/*
 * Renders DrPigEntity through the standard mob renderer, not GeckoLib. It uses a HytalePigModel
 * baked from HytalePigModel.LAYER_LOCATION, a shadow size of 0.7 and a fixed texture.
 */
package com.bridezo.delarosamobs.client.render;

import com.bridezo.delarosamobs.client.model.HytalePigModel;
import com.bridezo.delarosamobs.entity.DrPigEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TestMobRenderer extends MobRenderer<DrPigEntity, HytalePigModel<DrPigEntity>> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("bridezo_mobs", "textures/entity/hytale_pig.png");

    public TestMobRenderer(EntityRendererProvider.Context context) {
        super(context, new HytalePigModel<>(context.m_174023_(HytalePigModel.LAYER_LOCATION)), 0.7f);
    }

    @Override
    public ResourceLocation m_5478_(DrPigEntity entity) {
        // Returns the same hytale_pig texture for every entity, whatever its state.
        return TEXTURE;
    }
}
