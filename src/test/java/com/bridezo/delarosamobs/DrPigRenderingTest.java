/*
 * Checks how the DrPig is drawn and animated. The registered renderer draws into the host's
 * MultiBufferSource, whose drawn list records each draw's content, bone and pose matrix.
 * Controller clips are read by name after server ticks. The last test mirrors the pig onto a
 * client copy through TestHost, so the client's base clip has only synced values, motion and
 * position to go on.
 */
package com.bridezo.delarosamobs;

import static com.bridezo.delarosamobs.TestHost.baseClip;
import static com.bridezo.delarosamobs.TestHost.clip;
import static com.bridezo.delarosamobs.TestHost.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bridezo.delarosamobs.client.render.DrPigGeoRenderer;
import com.bridezo.delarosamobs.entity.DrPigEntity;
import com.bridezo.delarosamobs.registry.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class DrPigRenderingTest {
    private final MinecraftServer server = TestHost.server();
    /**
     * The renderer is created through the mod loader for the registered type, so it is whatever
     * the client registration supplies.
     */
    private final EntityRenderer<DrPigEntity> renderer = ModLoader.createRenderer(ModEntities.DRPIG.get());

    private List<MultiBufferSource.Drawn> render(DrPigEntity pig) {
        MultiBufferSource buffers = new MultiBufferSource();
        // Each call uses a fresh buffer source and pose stack, so the returned list holds only
        // this draw.
        renderer.m_7392_(pig, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);
        return buffers.drawn;
    }

    private static void assertPose(Matrix4f expected, Matrix4f actual) {
        // This is a JOML comparison with a tolerance of 1e-5 per element; the actual matrix is
        // printed on failure.
        assertTrue(expected.equals(actual, 1.0E-5F), actual.toString());
    }

    @Test
    void theDrPigIsDrawnAtScaleZeroPointFourTurnedHalfAroundAndBabiesSmaller() {
        assertInstanceOf(DrPigGeoRenderer.class, renderer);
        assertEquals(0.7F, renderer.getShadowRadius());
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        MultiBufferSource.Drawn model = render(pig).get(0);
        assertEquals(new ResourceLocation("bridezo_mobs", "textures/entity/drpig.png"), model.what());
        // The model pose is a scale of 0.4 followed by a half turn about Y.
        assertPose(new Matrix4f().scale(0.4F).rotateY((float) Math.PI), model.pose());
        pig.m_146762_(-24000);
        // At age -24000 the scale drops to 0.22, which is 0.55 of the adult's 0.4.
        assertPose(new Matrix4f().scale(0.22F).rotateY((float) Math.PI), render(pig).get(0).pose());
    }

    @Test
    void aCarrotIsDrawnOnTheNoseOnlyWhileTheMouthHoldsOne() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        assertEquals(1, render(pig).size());
        Player player = TestHost.player(server, 2, 0);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42619_));
        pig.m_6071_(player, InteractionHand.MAIN_HAND);
        List<MultiBufferSource.Drawn> drawn = render(pig);
        assertEquals(2, drawn.size());
        MultiBufferSource.Drawn carrot = drawn.get(1);
        assertTrue(((ItemStack) carrot.what()).m_150930_(Items.f_42619_));
        assertEquals("Nose", carrot.bone());
        // The carrot pose builds on the model pose: a shift of 0.05 down and 0.35 along -Z, a
        // quarter turn about X, then a scale of 0.35.
        assertPose(new Matrix4f().scale(0.4F).rotateY((float) Math.PI).translate(0.0F, -0.05F, -0.35F)
                .rotateX((float) Math.PI / 2).scale(0.35F), carrot.pose());
        // 41 ticks outlast the 40-tick mouth count set by feeding, so the carrot draw is gone.
        tick(server, 41);
        assertEquals(1, render(pig).size());
    }

    @Test
    void theBaseClipFollowsThePigAndServerTriggeredClipsPlayOnTheActionController() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        tick(server, 10);
        render(pig);
        assertEquals("Idle", clip(pig, "base"));
        // Ten ticks after spawning, the action controller still plays Spawn.
        assertEquals("Spawn", clip(pig, "action"));
        pig.m_21573_().m_26519_(20, 64, 0, 1.0);
        tick(server, 5);
        render(pig);
        assertEquals("Walk", clip(pig, "base"));
        server.overworld().setBlock(new BlockPos(0, 63, 0), Blocks.WATER.defaultBlockState());
        pig.m_7678_(0.5, 63, 0.5, 0, 0);
        pig.m_21573_().m_26573_();
        tick(server, 10);
        render(pig);
        assertEquals("Swim_Float", clip(pig, "base"));
        pig.m_7678_(5, 64, 5, 0, 0);
        server.overworld().setDayTime(13000);
        tick(server, 170);
        render(pig);
        assertEquals("Sleep", clip(pig, "base"));
        // A clip triggered directly on the entity shows on the action controller at the next
        // render.
        pig.triggerAnim("action", "eat");
        render(pig);
        assertEquals("Eat", clip(pig, "action"));
    }

    @Test
    void onAClientTheBaseClipFollowsTheServersWalkLaydownWakeAndFlight() {
        DrPigEntity pig = TestHost.spawnPig(server, 0, 0);
        DrPigEntity copy = TestHost.clientCopy(pig);
        pig.m_21573_().m_26519_(20, 64, 0, 1.0);
        tick(server, pig, copy, 5);
        assertEquals("Walk", baseClip(copy));
        server.overworld().setDayTime(13000);
        tick(server, pig, copy, 150);
        assertEquals("Laydown", baseClip(copy));
        tick(server, pig, copy, 20);
        server.overworld().setDayTime(1000);
        // Switching back to day wakes the copy within one synced tick.
        tick(server, pig, copy, 1);
        assertEquals("Wake", baseClip(copy));
        tick(server, pig, copy, 20);
        Player player = TestHost.player(server, pig.m_20185_() + 1.5, pig.m_20189_());
        pig.m_6469_(new DamageSource(player, player), 1.0F);
        tick(server, pig, copy, 10);
        // Hit from 1.5 blocks away, the copy shows Sprint within 10 synced ticks.
        assertEquals("Sprint", baseClip(copy));
    }
}
