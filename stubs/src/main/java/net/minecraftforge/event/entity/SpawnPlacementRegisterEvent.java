package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

/**
 * Stand-in for Forge 47 (the host): posted on the mod bus for mods to say where their types spawn.
 * OR joins the new rule to one already there.
 */
public class SpawnPlacementRegisterEvent extends Event {
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.get(type);
        SpawnPlacements.SpawnPredicate<T> rule = predicate;
        if (old != null && operation == Operation.OR) {
            SpawnPlacements.SpawnPredicate<T> first = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
            rule = (t, level, spawnType, pos, random) -> first.test(t, level, spawnType, pos, random) || predicate.test(t, level, spawnType, pos, random);
        }
        SpawnPlacements.register(type, placement, heightmap, rule);
    }

    public enum Operation {
        OR
    }
}
