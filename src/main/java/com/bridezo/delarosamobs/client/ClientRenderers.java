package com.bridezo.delarosamobs.client;

import com.bridezo.delarosamobs.client.render.DrPigGeoRenderer;
import com.bridezo.delarosamobs.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client only: DrPigGeoRenderer draws the DrPig. TestMobRenderer and HytalePigGeoRenderer are
 * alternatives for the same entity and stay unregistered.
 */
@Mod.EventBusSubscriber(modid = "bridezo_mobs", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientRenderers {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.DRPIG.get(), DrPigGeoRenderer::new);
    }
}
