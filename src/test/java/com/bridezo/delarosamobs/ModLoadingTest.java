/*
 * Checks what loading the mod leaves in the registries. The type under bridezo_mobs:drpig is the
 * one ModEntities holds: a creature 0.9 wide and tall, with attribute values 20, 0.25 and 16. The
 * spawn egg is the registered item, and the main creative tab is titled Bridezo Mobs, lists only
 * the egg and shows it as its icon. Spawn placement is ON_GROUND, and a command spawn is allowed
 * at (0, 64, 0).
 */
package com.bridezo.delarosamobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bridezo.delarosamobs.registry.ModEntities;
import com.bridezo.delarosamobs.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class ModLoadingTest {
    /**
     * Creating the server loads the mod, which fills the registries read below.
     */
    private final MinecraftServer server = TestHost.server();

    @Test
    void loadingRegistersTheDrPigTypeEggAndTab() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("bridezo_mobs", "drpig"));
        // assertSame requires the registry entry and the holder's value to be the same object.
        assertSame(ModEntities.DRPIG.get(), type);
        assertEquals(MobCategory.CREATURE, type.getCategory());
        assertEquals(0.9F, type.getWidth());
        assertEquals(0.9F, type.getHeight());
        AttributeSupplier attributes = type.getAttributes();
        assertEquals(20.0, attributes.getValue(Attributes.f_22276_));
        assertEquals(0.25, attributes.getValue(Attributes.f_22279_));
        assertEquals(16.0, attributes.getValue(Attributes.f_22277_));

        Item egg = ForgeRegistries.ITEMS.get(new ResourceLocation("bridezo_mobs", "drpig_spawn_egg"));
        assertSame(ModItems.DRPIG_SPAWN_EGG.get(), egg);

        CreativeModeTab tab = Registries.f_279569_.get(new ResourceLocation("bridezo_mobs", "main"));
        assertEquals("Bridezo Mobs", tab.getDisplayName().getString());
        assertEquals(List.of(egg), tab.getDisplayItems());
        assertTrue(tab.getIconItem().m_150930_(egg));

        SpawnPlacements.Data placement = SpawnPlacements.get(type);
        assertEquals(SpawnPlacements.Type.ON_GROUND, placement.placement());
        assertTrue(SpawnPlacements.checkSpawnRules(ModEntities.DRPIG.get(), server.overworld(), MobSpawnType.COMMAND,
                new BlockPos(0, 64, 0), server.overworld().f_46441_));
    }
}
