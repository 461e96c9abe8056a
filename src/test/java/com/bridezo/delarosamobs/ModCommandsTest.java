/*
 * Runs the drmobs command tree from the console, as TestHost does, and checks its feedback lines,
 * the pigs it leaves in the overworld and the spawn egg. assertPigsAt both checks a batch and
 * clears it, so each spawn form in a test is counted on its own.
 */
package com.bridezo.delarosamobs;

import static com.bridezo.delarosamobs.TestHost.pigs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bridezo.delarosamobs.entity.DrPigEntity;
import com.bridezo.delarosamobs.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ModCommandsTest {
    private final MinecraftServer server = TestHost.server();
    private final ServerLevel level = server.overworld();

    private List<String> run(String command) {
        return TestHost.run(server, command);
    }

    private void assertPigsAt(int count, double x, double y, double z) {
        List<DrPigEntity> pigs = pigs(level);
        assertEquals(count, pigs.size());
        for (DrPigEntity pig : pigs) {
            // Positions are compared as strings, so placement must be exact, with no centring or
            // offset.
            assertEquals(new Vec3(x, y, z).toString(), pig.m_20182_().toString());
        }
        level.tick();
        // Clearing after each check means the next form starts from zero pigs.
        run("drmobs killall");
    }

    @Test
    void helpListsTheNineUsageLines() {
        assertEquals(List.of("/drmobs help", "/drmobs spawn [count]", "/drmobs spawn <pos> [count]",
                "/drmobs spawn <mob> [count]", "/drmobs spawn <mob> <pos> [count]", "/drmobs spam <mob> <count> [radius]",
                "Mobs disponibles: drpig", "/drmobs count", "/drmobs killall"), run("/drmobs help"));
    }

    @Test
    void spawnTakesEachFormOfMobPosAndCount() {
        // Relative coordinates resolve from the console at (0, 64, 0): ~2 gives y 66 and ~1 gives
        // z 1.
        assertEquals(List.of("Spawned 3 drpig"), run("drmobs spawn drpig ~ ~2 ~1 3"));
        List<Float> yaws = pigs(level).stream().map(DrPigEntity::m_146908_).distinct().toList();
        // Pigs in one batch get varied yaws, each within -180 to 180.
        assertTrue(yaws.size() > 1 && yaws.stream().allMatch(yaw -> yaw >= -180 && yaw <= 180), yaws.toString());
        assertPigsAt(3, 0, 66, 1);
        assertEquals(List.of("Spawned 2 drpig"), run("drmobs spawn 10.5 64 -5 2"));
        assertPigsAt(2, 10.5, 64, -5);
        assertEquals(List.of("Spawned 4 drpig"), run("drmobs spawn 4"));
        assertPigsAt(4, 0, 64, 0);
        // The mob name is matched regardless of case, and the feedback spells it drpig.
        assertEquals(List.of("Spawned 2 drpig"), run("drmobs spawn DrPig 2"));
        assertPigsAt(2, 0, 64, 0);
        // Three numbers after the mob are read as a position, so the count falls back to 1.
        assertEquals(List.of("Spawned 1 drpig"), run("drmobs spawn drpig 3 70 3"));
        assertPigsAt(1, 3, 70, 3);
        assertEquals(List.of("Spawned 1 drpig"), run("drmobs spawn"));
        assertPigsAt(1, 0, 64, 0);
    }

    @Test
    void spawnRefusesCountsOutsideOneTo256AndSpawnsNothing() {
        // A count out of range leaves no matching command path, so the feedback is the
        // unknown-command line.
        assertEquals(List.of("Unknown or incomplete command: drmobs spawn drpig 0"), run("drmobs spawn drpig 0"));
        run("drmobs spawn drpig ~ ~ ~ 257");
        run("drmobs spawn ~ ~ ~ -1");
        assertEquals(0, pigs(level).size());
        // 256 is the upper bound and is accepted.
        assertEquals(List.of("Spawned 256 drpig"), run("drmobs spawn drpig ~ ~ ~ 256"));
    }

    @Test
    void drmobsIsHiddenFromSourcesBelowPermissionTwo() {
        List<String> output = new ArrayList<>();
        // A source at permission level 1 gets the unknown-command line and spawns nothing.
        server.runCommand(new CommandSourceStack(server, level, new Vec3(0, 64, 0), 1, output::add), "drmobs spawn");
        assertEquals(List.of("Unknown or incomplete command: drmobs spawn"), output);
        assertEquals(0, pigs(level).size());
    }

    @Test
    void spamScattersPigsOnTheSurfaceWithinTheRadius() {
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.setBlock(new BlockPos(x, 64, z), Blocks.f_50440_.defaultBlockState());
            }
        }
        // The layer at y=64 puts each scattered pig on top at y=65, within 3.5 blocks of the
        // origin horizontally.
        assertEquals(List.of("Spammed 12 drpig (radius=3.5)"), run("drmobs spam drpig 12 3.5"));
        for (DrPigEntity pig : pigs(level)) {
            assertTrue(Math.hypot(pig.m_20185_(), pig.m_20189_()) <= 3.5, pig.m_20182_().toString());
            assertEquals(65.0, pig.m_20186_());
        }
        // Without a radius, spam uses 8.0; 12 + 5 gives the 17 pigs counted.
        assertEquals(List.of("Spammed 5 drpig (radius=8.0)"), run("drmobs spam drpig 5"));
        assertEquals(17, pigs(level).size());
        assertTrue(pigs(level).stream().allMatch(pig -> Math.hypot(pig.m_20185_(), pig.m_20189_()) <= 8.0));
    }

    @Test
    void countAndKillallCoverEveryPigLoaded() {
        run("drmobs spawn 5");
        // The two pigs at z=-300 count too, giving 5 + 2 = 7.
        run("drmobs spawn drpig 40 64 -300 2");
        assertEquals(List.of("Total DrPig loaded: 7"), run("drmobs count"));
        assertEquals(List.of("Killed 7 DrPig"), run("drmobs killall"));
        assertEquals(List.of("Total DrPig loaded: 0"), run("drmobs count"));
        level.tick();
        // After a tick, killall finds nothing to kill and reports 0.
        assertEquals(List.of("Killed 0 DrPig"), run("drmobs killall"));
    }

    @Test
    void spawnEggUsedOnABlockSpawnsADrPigOnTop() {
        Player player = TestHost.player(server, 2, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.DRPIG_SPAWN_EGG.get(), 2));
        ModItems.DRPIG_SPAWN_EGG.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockPos(3, 63, -4)));
        // The egg used on block (3, 63, -4) spawns the pig at the block's centre in x and z, one
        // block above it: (3.5, 64, -3.5). One egg of the two is used up.
        assertPigsAt(1, 3.5, 64, -3.5);
        assertEquals(1, player.m_21205_().getCount());
    }
}
