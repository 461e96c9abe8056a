/*
 * Exercises DrPig behaviour end to end on the test host. Each test spawns pigs through TestHost
 * (the spawn command plus one tick), adds players, items, blocks or damage, and advances the
 * server tick by tick. It then checks entity state, played sounds and the clip names on the pig's
 * action and base controllers. The server and overworld fields belong to the test instance, which
 * JUnit creates anew for each test method, so nothing carries over between tests.
 */
package com.bridezo.delarosamobs;

import static com.bridezo.delarosamobs.TestHost.baseClip;
import static com.bridezo.delarosamobs.TestHost.tick;
import static com.bridezo.delarosamobs.TestHost.triggered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bridezo.delarosamobs.entity.DrPigEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;

import org.junit.jupiter.api.Test;

class DrPigBehaviourTest {
    private final MinecraftServer server = TestHost.server();
    private final ServerLevel level = server.overworld();

    private static ItemStack carrots(int count) {
        return new ItemStack(Items.f_42619_, count);
    }

    @Test
    void handFeedingACarrotFillsTheMouthPlaysEatAndMakesItFallInLove() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        Player player = TestHost.player(server, 2, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, carrots(3));
        // One interaction eats a single item: 3 in hand leaves 2, sets the mouth counter to 40 and
        // triggers eat and nothing else.
        pig.m_6071_(player, InteractionHand.MAIN_HAND);
        assertEquals(40, pig.getCarrotMouthTicks());
        assertEquals(List.of("eat"), triggered(pig));
        assertTrue(pig.isInLove());
        assertEquals(2, player.m_21205_().getCount());
        // The pig's item check refuses an empty stack.
        assertFalse(pig.m_6898_(ItemStack.EMPTY));
    }

    @Test
    void aCarrotHeldWithinSixKeepsTheMouthOpenAndTheDrPigSniffs() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        // At x=5 the holder stands inside the six-block range the test is named for.
        Player player = TestHost.player(server, 5, 0);
        player.setItemInHand(InteractionHand.OFF_HAND, carrots(1));
        for (int i = 0; i < 120; i++) {
            server.tick();
            // This is checked every tick: while the item is held, the counter never drops under
            // 20.
            assertTrue(pig.getCarrotMouthTicks() >= 20);
        }
        assertTrue(triggered(pig).contains("sniff"), triggered(pig).toString());
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // 45 ticks exceed the 40 a bite sets, so once the hand is empty the counter must have run
        // out.
        tick(server, 45);
        assertEquals(0, pig.getCarrotMouthTicks());
    }

    @Test
    void aDroppedCarrotDrawsTheDrPigWhichEatsOneThenScratches() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        // The stack is dropped six blocks east of the pig; the loop stops as soon as the stack
        // shrinks, or after 400 ticks.
        ItemEntity item = new ItemEntity(level, 6, 64, 0, carrots(3));
        level.m_7967_(item);
        for (int i = 0; i < 400 && item.m_32055_().getCount() == 3; i++) {
            server.tick();
        }
        assertEquals(2, item.m_32055_().getCount());
        // Distances here are compared with squared bounds: 3.5 * 3.5 = 12.25.
        assertTrue(pig.m_20280_(item) < 3.5 * 3.5);
        assertEquals(40, pig.getCarrotMouthTicks());
        // Within 30 ticks of eating, the pig has triggered scratch_butt_tree.
        tick(server, 30);
        assertTrue(triggered(pig).contains("scratch_butt_tree"), triggered(pig).toString());
    }

    @Test
    void hurtByAPlayerItFleesSprintingWithAHurtClip() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        Player player = TestHost.player(server, 1.5, 0);
        // A player's hit is accepted and gives the pig nonzero motion at once.
        assertTrue(pig.m_6469_(new DamageSource(player, player), 1.0F));
        assertTrue(pig.m_20184_().m_82556_() > 0);
        boolean sprinted = false;
        for (int i = 0; i < 60; i++) {
            server.tick();
            // Sprinting is sampled every tick because it only needs to happen at some point in the
            // 60.
            sprinted |= pig.m_20142_();
        }
        assertTrue(sprinted);
        assertTrue(pig.m_20280_(player) > 6 * 6, pig.m_20182_().toString());
        List<String> clips = triggered(pig);
        assertTrue(clips.contains("hurt") || clips.contains("hurt2"), clips.toString());
        // A second hit while fleeing adds no further hurt clip: hurt and hurt2 together still
        // count 1.
        pig.m_6469_(new DamageSource(player, player), 1.0F);
        assertEquals(1, Collections.frequency(triggered(pig), "hurt") + Collections.frequency(triggered(pig), "hurt2"));
        // 400 ticks later the flight is over and the pig no longer sprints.
        tick(server, 400);
        assertFalse(pig.m_20142_());
    }

    @Test
    void anArrowsOwnerBecomesTheThreat() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        Player archer = TestHost.player(server, -2, 0);
        // The damage source is the arrow itself, not the archer standing at x=-2.
        Projectile arrow = new Projectile(level, archer);
        pig.m_6469_(new DamageSource(arrow, arrow), 1.0F);
        tick(server, 60);
        // Ending beyond x=2, on the far side from the archer, shows the pig fled from the owner.
        assertTrue(pig.m_20185_() > 2, pig.m_20182_().toString());
    }

    @Test
    void atNightItLiesDownSleepsFrozenAndWakesWhenAPlayerComesClose() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        level.setDayTime(13000);
        // Laydown shows after 150 ticks of night and gives way to Sleep 20 ticks later.
        tick(server, 150);
        assertEquals("Laydown", baseClip(pig));
        tick(server, 20);
        assertEquals("Sleep", baseClip(pig));
        // Positions are compared as strings, so the sleeping pig must not move at all over 100
        // ticks.
        String position = pig.m_20182_().toString();
        tick(server, 100);
        assertEquals(position, pig.m_20182_().toString());
        TestHost.player(server, pig.m_20185_() + 1.5, pig.m_20189_());
        // A player 1.5 blocks away wakes the pig within a single tick.
        server.tick();
        assertEquals("Wake", baseClip(pig));
        tick(server, 20);
        // 20 ticks after waking, the pig has left all three sleep clips.
        assertFalse(List.of("Sleep", "Wake", "Laydown").contains(baseClip(pig)));
    }

    @Test
    void aPlayingJukeboxWithinSixteenMakesItHappyAndNotCurious() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        JukeboxBlockEntity jukebox = new JukeboxBlockEntity(new BlockPos(10, 64, 0));
        jukebox.setPlaying(true);
        level.setBlockEntity(jukebox);
        Player player = TestHost.player(server, -8, 0);
        tick(server, 200);
        // With the music playing, a player 8 blocks off does not draw the pig nearer than 5,
        // unlike in the carrotless-player test.
        assertTrue(pig.m_20280_(player) > 5 * 5, pig.m_20182_().toString());
        assertEquals("Happy", baseClip(pig));
        jukebox.setPlaying(false);
        // Within 25 ticks of the music stopping, the base clip falls back to Idle.
        tick(server, 25);
        assertEquals("Idle", baseClip(pig));
    }

    @Test
    void leavingTheWaterItShakesOnce() {
        // This builds a 5x5 pool one block below the spawn height, centred on the spawn point.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.setBlock(new BlockPos(x, 63, z), Blocks.WATER.defaultBlockState());
            }
        }
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        tick(server, 20);
        assertTrue(baseClip(pig).startsWith("Swim"));
        assertFalse(triggered(pig).contains("shake"));
        // Moved to x=10, outside the pool, the pig shakes exactly once over 200 ticks.
        pig.m_7678_(10, 64, 0, 0, 0);
        tick(server, 200);
        assertEquals(1, Collections.frequency(triggered(pig), "shake"));
    }

    @Test
    void aPlayerWithoutACarrotDrawsItCloseButNotWithinThree() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        Player player = TestHost.player(server, 8, 0);
        double closest = 64;
        for (int i = 0; i < 200; i++) {
            server.tick();
            closest = Math.min(closest, pig.m_20280_(player));
        }
        // The closest approach must lie between 1 and 3 blocks, checked as the squared bounds 1
        // and 9.
        assertTrue(closest < 3 * 3 && closest > 1, "closest " + Math.sqrt(closest));
        player.m_7678_(pig.m_20185_() + 1.5, 64, pig.m_20189_(), 0, 0);
        // A player standing 1.5 away brings out Curious within 12 ticks.
        tick(server, 12);
        assertEquals("Curious", baseClip(pig));
    }

    @Test
    void twoFedDrPigsBreedABaby() {
        DrPigEntity mother = TestHost.spawnPig(server, 0, 0);
        DrPigEntity father = TestHost.spawnPig(server, 2, 0);
        Player player = TestHost.player(server, 1, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, carrots(2));
        mother.m_6071_(player, InteractionHand.MAIN_HAND);
        father.m_6071_(player, InteractionHand.MAIN_HAND);
        tick(server, 100);
        List<DrPigEntity> babies = TestHost.pigs(level).stream().filter(DrPigEntity::m_6162_).toList();
        assertEquals(1, babies.size());
        // The age window [-24000, -23900) is only 100 wide, matching the 100 ticks run.
        assertTrue(babies.get(0).getAge() >= -24000 && babies.get(0).getAge() < -23900);
        assertEquals(3, TestHost.pigs(level).size());
    }

    @Test
    void spawnAndDeathClipsPlayOnceWithThePigSounds() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        // spawnPig has already ticked once, yet no clip is triggered until the next tick.
        assertEquals(List.of(), triggered(pig));
        server.tick();
        assertEquals(List.of("spawn"), triggered(pig));
        tick(server, 300);
        // 300 more ticks add no second spawn clip.
        assertEquals(1, Collections.frequency(triggered(pig), "spawn"));
        assertTrue(level.playedSounds.contains(SoundEvents.f_12233_));
        Player player = TestHost.player(server, 1, 0);
        pig.m_6469_(new DamageSource(player, player), 5.0F);
        tick(server, 40);
        assertTrue(level.playedSounds.contains(SoundEvents.f_12235_) && level.playedSounds.contains(SoundEvents.f_12237_));
        pig.m_6469_(new DamageSource(player, player), 50.0F);
        // After a 50-point hit, any further hit is refused and returns false.
        assertFalse(pig.m_6469_(new DamageSource(player, player), 50.0F));
        tick(server, 20);
        assertEquals(1, Collections.frequency(triggered(pig), "death"));
        assertTrue(level.playedSounds.contains(SoundEvents.f_12234_));
        assertTrue(pig.isRemoved());
        DrPigEntity calm = TestHost.spawnPig(server, 4, 4);
        tick(server, 600);
        calm.m_6469_(new DamageSource(player, player), 40.0F);
        List<String> clips = triggered(calm);
        // death is the last triggered clip right after the lethal hit, before any tick; processing
        // the action controller once then plays Death.
        assertEquals("death", clips.get(clips.size() - 1));
        TestHost.controller(calm, "action").process();
        assertEquals("Death", TestHost.clip(calm, "action"));
    }
}
