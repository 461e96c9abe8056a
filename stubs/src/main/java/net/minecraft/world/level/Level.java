package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft 1.20.1 (the host): a flat world (grass blocks up to y 63, air above)
 * with blocks the host sets, block entities, entities, day time and the sounds played.
 */
public class Level {
    public final boolean f_46443_;
    /**
     * A fixed seed, where Minecraft gives each level an unseeded random, so runs here repeat.
     */
    public final RandomSource f_46441_ = new RandomSource(20);
    public final List<SoundEvent> playedSounds = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<Entity> added = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long dayTime;
    private boolean ticking;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) {
            return state;
        }
        return (pos.y() <= 63 ? Blocks.f_50440_ : Blocks.AIR).defaultBlockState();
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }

    /** The first free block above the column's top. */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored: any non-air block, wheat included, counts as the top,
        // while Minecraft's MOTION_BLOCKING_NO_LEAVES passes over blocks that neither block motion
        // nor hold fluid.
        int y = 320;
        while (y > -64 && m_8055_(new BlockPos(pos.x(), y - 1, pos.z())).m_60713_(Blocks.AIR)) {
            y--;
        }
        return new BlockPos(pos.x(), y, pos.z());
    }

    public long m_46468_() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Adds an entity; one added while the level ticks joins after that tick. */
    public boolean addEntity(Entity entity) {
        (ticking ? added : entities).add(entity);
        return true;
    }

    /** Advances the day time and ticks every entity; removed ones leave. */
    public void tick() {
        dayTime++;
        ticking = true;
        for (Entity entity : entities) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        ticking = false;
        entities.removeIf(Entity::isRemoved);
        entities.addAll(added);
        added.clear();
    }

    /** The nearest player within the distance, or null. */
    public Player m_45930_(Entity entity, double distance) {
        // Spectators are found here and a negative distance finds no one, while Minecraft skips
        // spectators and treats a negative distance as no limit.
        return m_6443_(Player.class, entity.m_20191_().m_82377_(distance, distance, distance), player -> player.m_20280_(entity) < distance * distance)
                .stream().min(Comparator.comparingDouble(player -> player.m_20280_(entity))).orElse(null);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (List<Entity> list : List.of(entities, added)) {
            for (Entity entity : list) {
                if (type.isInstance(entity) && !entity.isRemoved() && entity.m_20191_().intersects(box) && predicate.test(type.cast(entity))) {
                    found.add(type.cast(entity));
                }
            }
        }
        return found;
    }
}
