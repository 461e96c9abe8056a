/*
 * Declares the DrPig entity type, then uses static listeners on the mod event bus to supply its
 * attribute set and natural spawn rule. DeferredRegister creates the type lazily, so each handler
 * calls DRPIG.get() only after Forge has filled the registry.
 */
package com.bridezo.delarosamobs.registry;

import com.bridezo.delarosamobs.entity.DrPigEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "bridezo_mobs", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * The spawn egg in ModItems holds this RegistryObject, not the type itself, so it can be built
     * before the type exists.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "bridezo_mobs");

    /**
     * The name "drpig" under the mod id gives bridezo_mobs:drpig, the same string passed to the
     * builder.
     */
    public static final RegistryObject<EntityType<DrPigEntity>> DRPIG = REGISTRY.register("drpig", () ->
            EntityType.Builder.m_20704_(DrPigEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.9F, 0.9F)
                    .m_20702_(8).m_20712_("bridezo_mobs:drpig")
    )
    ;

    @SubscribeEvent
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        // Every living entity type needs an attribute set registered here, taken from
        // DrPigEntity.createAttributes() and finished by the chained call.
        event.put(DRPIG.get(), DrPigEntity.createAttributes()
                .m_22265_()
        );
    }

    @SubscribeEvent
    public static void onRegisterSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // OR keeps any placement check already registered for this type and also accepts ground
        // positions passing Animal's check.
        event.register(DRPIG.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Animal::m_218104_,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
}
