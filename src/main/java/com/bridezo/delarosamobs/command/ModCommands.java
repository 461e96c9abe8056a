/*
 * Registers the /drmobs command tree with Brigadier when Forge fires RegisterCommandsEvent, and
 * carries out its server-side actions. spawn places entities at one point. spam scatters them over
 * a disc around the source and drops each onto the surface heightmap. count adds up the
 * DrPigEntity instances found in every level, and killAll calls m_146870_ on each of them. Every
 * mob argument goes through resolveMobType for the entity type and through normalizeMobName for
 * the feedback text. spawn and spam return how many entities they added; help, count and killAll
 * return 1.
 */
package com.bridezo.delarosamobs.command;

import com.bridezo.delarosamobs.entity.DrPigEntity;
import com.bridezo.delarosamobs.registry.ModEntities;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bridezo_mobs", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {

    /**
     * This one id is the only suggestion offered for the mob argument and the default mob for
     * spawn forms that have no mob argument, and help lists it.
     */
    private static final String MOB_DRPIG = "drpig";

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        register(event.getDispatcher());
    }

    private static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The whole tree sits under the literal drmobs and is gated by requires(m_6761_(2)). Each
        // executes branch fills in what was left out: no mob gives MOB_DRPIG, no pos gives the
        // source's m_81371_(), and no count gives 1. For example, "/drmobs spawn ~ ~ ~ 5" takes
        // the pos-then-count branch and spawns five at those coordinates. spawn counts are limited
        // to 1..256. spam requires mob and count (1..1024), and its radius is limited to 0.5..128
        // and defaults to 8.0.
        dispatcher.register(
            Commands.m_82127_("drmobs")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("help")
                    .executes(ctx -> help(ctx.getSource())))
                .then(Commands.m_82127_("spawn")
                    .executes(ctx -> spawn(ctx.getSource(), MOB_DRPIG, ctx.getSource().m_81371_(), 1))
                    .then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
                        .executes(ctx -> spawn(
                            ctx.getSource(),
                                MOB_DRPIG,
                            Vec3Argument.m_120844_(ctx, "pos"),
                            1
                        ))
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 256))
                            .executes(ctx -> spawn(
                                ctx.getSource(),
                                    MOB_DRPIG,
                                Vec3Argument.m_120844_(ctx, "pos"),
                                IntegerArgumentType.getInteger(ctx, "count")
                            ))
                        )
                    )
                    .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 256))
                        .executes(ctx -> spawn(
                            ctx.getSource(),
                                MOB_DRPIG,
                            ctx.getSource().m_81371_(),
                            IntegerArgumentType.getInteger(ctx, "count")
                        ))
                    )
                    .then(Commands.m_82129_("mob", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.m_82967_(new String[]{MOB_DRPIG}, builder))
                        .executes(ctx -> spawn(
                            ctx.getSource(),
                            StringArgumentType.getString(ctx, "mob"),
                            ctx.getSource().m_81371_(),
                            1
                        ))
                        .then(Commands.m_82129_("pos", Vec3Argument.m_120841_())
                            .executes(ctx -> spawn(
                                ctx.getSource(),
                                    StringArgumentType.getString(ctx, "mob"),
                                Vec3Argument.m_120844_(ctx, "pos"),
                                1
                            ))
                            .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 256))
                                .executes(ctx -> spawn(
                                    ctx.getSource(),
                                        StringArgumentType.getString(ctx, "mob"),
                                    Vec3Argument.m_120844_(ctx, "pos"),
                                    IntegerArgumentType.getInteger(ctx, "count")
                                ))
                            )
                        )
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 256))
                            .executes(ctx -> spawn(
                                ctx.getSource(),
                                    StringArgumentType.getString(ctx, "mob"),
                                ctx.getSource().m_81371_(),
                                IntegerArgumentType.getInteger(ctx, "count")
                            ))
                        )
                    )
                )
                .then(Commands.m_82127_("spam")
                    .then(Commands.m_82129_("mob", StringArgumentType.word())
                        .suggests((ctx, builder) -> SharedSuggestionProvider.m_82967_(new String[]{MOB_DRPIG}, builder))
                        .then(Commands.m_82129_("count", IntegerArgumentType.integer(1, 1024))
                            .executes(ctx -> spam(
                                ctx.getSource(),
                                    StringArgumentType.getString(ctx, "mob"),
                                IntegerArgumentType.getInteger(ctx, "count"),
                                8.0D
                            ))
                            .then(Commands.m_82129_("radius", DoubleArgumentType.doubleArg(0.5D, 128.0D))
                                .executes(ctx -> spam(
                                    ctx.getSource(),
                                        StringArgumentType.getString(ctx, "mob"),
                                    IntegerArgumentType.getInteger(ctx, "count"),
                                    DoubleArgumentType.getDouble(ctx, "radius")
                                ))
                            )
                        )
                    )
                )
                .then(Commands.m_82127_("count")
                    .executes(ctx -> count(ctx.getSource())))
                .then(Commands.m_82127_("killall")
                    .executes(ctx -> killAll(ctx.getSource())))
        );
    }

    /**
     * Every id resolves to the DRPIG type, including null, any casing of drpig and unknown names.
     */
    private static EntityType<DrPigEntity> resolveMobType(String mobId) {
        if (mobId == null) return ModEntities.DRPIG.get();
        if (mobId.equalsIgnoreCase(MOB_DRPIG)) return ModEntities.DRPIG.get();
        // Cualquier otro id cae en DrPig.
        return ModEntities.DRPIG.get();
    }

    /**
     * Builds the name shown in feedback. Null or blank input becomes "drpig", and anything else is
     * lowercased: "DrPig" becomes "drpig" and "Cow" becomes "cow". This happens independently of
     * the type resolveMobType returns.
     */
    private static String normalizeMobName(String mobId) {
        if (mobId == null || mobId.isBlank()) return MOB_DRPIG;
        return mobId.toLowerCase();
    }

    /**
     * Creates up to count entities at the exact point pos. Each one gets yaw = Mth.m_14177_(random
     * float × 360) and pitch 0. basePos is computed once because every entity shares the same
     * point.
     */
    private static int spawn(CommandSourceStack source, String mobId, Vec3 pos, int count) {
        ServerLevel level = source.m_81372_();
        EntityType<DrPigEntity> type = resolveMobType(mobId);
        String mobName = normalizeMobName(mobId);
        int spawned = 0;
        BlockPos basePos = BlockPos.m_274446_(pos);

        for (int i = 0; i < count; i++) {
            Entity entity = type.m_20615_(level);
            // If m_20615_ returns null, the loop stops, so both the feedback and the return value
            // report only the entities actually added.
            if (entity == null) {
                break;
            }

            entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);

            if (entity instanceof Mob mob) {
                // Only Mob instances get m_6518_ with MobSpawnType.COMMAND and the level's m_6436_
                // at basePos; other entity kinds skip this step.
                mob.m_6518_(level, level.m_6436_(basePos), MobSpawnType.COMMAND, null, null);
            }

            // The entity is added only after its position and spawn setup are done, so it enters
            // the level already configured.
            level.m_7967_(entity);
            spawned++;
        }

        // The lambda passed to m_288197_ needs an effectively final copy of the running counter.
        final int finalSpawned = spawned;
        source.m_288197_(() -> Component.m_237113_("Spawned " + finalSpawned + " " + mobName), true);
        return finalSpawned;
    }

    /**
     * Scatters count entities around the source position. The angle is a random value times 2π and
     * the distance a random value times radius. For example, with center (100, 64, 200), angle π/2
     * and dist 4, x ≈ 100 and z = 204. Because the distance is drawn linearly, points gather
     * toward the center rather than spreading evenly over the disc's area.
     */
    private static int spam(CommandSourceStack source, String mobId, int count, double radius) {
        ServerLevel level = source.m_81372_();
        Vec3 center = source.m_81371_();
        RandomSource random = level.f_46441_;
        EntityType<DrPigEntity> type = resolveMobType(mobId);
        String mobName = normalizeMobName(mobId);
        int spawned = 0;

        for (int i = 0; i < count; i++) {
            double angle = random.m_188500_() * (Math.PI * 2.0D);
            double dist = random.m_188500_() * radius;
            double x = center.f_82479_ + Math.cos(angle) * dist;
            double z = center.f_82481_ + Math.sin(angle) * dist;
            // The height comes from the MOTION_BLOCKING_NO_LEAVES heightmap at the (x, z) column,
            // so each entity is placed on that column's surface rather than at the source's
            // height.
            BlockPos topPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlockPos.m_274561_(x, center.f_82480_, z));
            // y is the block coordinate of that surface position, so it is a whole number while x
            // and z keep their fractions.
            double y = topPos.m_123342_();

            Entity entity = type.m_20615_(level);
            // A null result from m_20615_ ends the loop early, and the reported total reflects
            // only what was added.
            if (entity == null) {
                break;
            }

            entity.m_7678_(x, y, z, Mth.m_14177_(level.f_46441_.m_188501_() * 360.0F), 0.0F);
            if (entity instanceof Mob mob) {
                // Unlike spawn, m_6436_ is looked up at each entity's own spot, because every one
                // lands somewhere different.
                mob.m_6518_(level, level.m_6436_(BlockPos.m_274561_(x, y, z)), MobSpawnType.COMMAND, null, null);
            }

            level.m_7967_(entity);
            spawned++;
        }

        final int finalSpawned = spawned;
        // The feedback repeats the radius as it was used, including the 8.0 default when the
        // argument was left out.
        source.m_288197_(() -> Component.m_237113_("Spammed " + finalSpawned + " " + mobName + " (radius=" + radius + ")"), true);
        return finalSpawned;
    }

    /**
     * Sends each usage line as a separate message in a fixed order and always returns 1. The mob
     * list line names only MOB_DRPIG.
     */
    private static int help(CommandSourceStack source) {
        source.m_288197_(() -> Component.m_237113_("/drmobs help"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs spawn [count]"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs spawn <pos> [count]"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs spawn <mob> [count]"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs spawn <mob> <pos> [count]"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs spam <mob> <count> [radius]"), false);
        source.m_288197_(() -> Component.m_237113_("Mobs disponibles: " + MOB_DRPIG), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs count"), false);
        source.m_288197_(() -> Component.m_237113_("/drmobs killall"), false);
        return 1;
    }

    private static int count(CommandSourceStack source) {
        int total = 0;
        // Visits every level from m_81377_().m_129785_() and queries one fixed box: ±30,000,000 on
        // x and z and -2,048 to 2,048 on y. Per-level sizes are summed, so entities outside that
        // box or not returned by m_45976_ are not counted.
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            List<DrPigEntity> entities = level.m_45976_(
                    DrPigEntity.class,
                    new AABB(-30_000_000, -2_048, -30_000_000, 30_000_000, 2_048, 30_000_000)
            );
            total += entities.size();
        }

        final int finalTotal = total;
        source.m_288197_(() -> Component.m_237113_("Total DrPig loaded: " + finalTotal), false);
        return 1;
    }

    private static int killAll(CommandSourceStack source) {
        int killed = 0;

        // Uses the same per-level box query as count. killed goes up once for each listed entity
        // after m_146870_ is called on it.
        for (ServerLevel level : source.m_81377_().m_129785_()) {
            List<DrPigEntity> entities = level.m_45976_(
                    DrPigEntity.class,
                    new AABB(-30_000_000, -2_048, -30_000_000, 30_000_000, 2_048, 30_000_000)
            );
            for (Entity entity : entities) {
                entity.m_146870_();
                killed++;
            }
        }

        final int finalKilled = killed;
        source.m_288197_(() -> Component.m_237113_("Killed " + finalKilled + " DrPig"), true);
        // The command result is 1 whatever killed is; the number only appears in the feedback
        // text.
        return 1;
    }
}
