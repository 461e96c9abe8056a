package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1 (the host): where each entity type may spawn naturally. */
public final class SpawnPlacements {
    private static final Map<EntityType<?>, Data> DATA = new HashMap<>();

    private SpawnPlacements() {
    }

    public static void register(EntityType<?> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
        // A second registration for a type replaces the first here; Minecraft throws instead.
        DATA.put(type, new Data(placement, heightmap, predicate));
    }

    public static Data get(EntityType<?> type) {
        return DATA.get(type);
    }

    /** True when the type's registered rule allows a spawn at pos. */
    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, Level level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Data data = DATA.get(type);
        return data == null || ((SpawnPredicate<T>) data.predicate()).test(type, level, spawnType, pos, random);
    }

    public record Data(Type placement, Heightmap.Types heightmap, SpawnPredicate<?> predicate) {
    }

    public enum Type {
        ON_GROUND,
        IN_WATER,
        NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, Level level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
