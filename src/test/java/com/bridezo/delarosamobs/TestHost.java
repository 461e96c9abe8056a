package com.bridezo.delarosamobs;

import com.bridezo.delarosamobs.entity.DrPigEntity;
import com.bridezo.delarosamobs.registry.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import software.bernie.geckolib.core.animation.AnimationController;

/** Starts the stand-in host with the mod loaded (client side, as single player runs it). */
final class TestHost {
    private TestHost() {
    }

    static MinecraftServer server() {
        try {
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new MinecraftServer();
    }

    /** Runs a command from the console and returns its feedback lines. */
    static List<String> run(MinecraftServer server, String command) {
        List<String> output = new ArrayList<>();
        server.runCommand(server.console(output::add), command);
        return output;
    }

    static List<DrPigEntity> pigs(ServerLevel level) {
        return level.m_45976_(DrPigEntity.class, new AABB(-1000, -64, -1000, 1000, 320, 1000));
    }

    /** One DrPig spawned by the command at x 64 z, ticked once. */
    static DrPigEntity spawnPig(MinecraftServer server, double x, double z) {
        run(server, "drmobs spawn drpig " + x + " 64 " + z + " 1");
        List<DrPigEntity> pigs = pigs(server.overworld());
        DrPigEntity pig = pigs.get(pigs.size() - 1);
        server.tick();
        return pig;
    }

    static Player player(MinecraftServer server, double x, double z) {
        Player player = new Player(server.overworld());
        player.m_7678_(x, 64, z, 0, 0);
        server.overworld().m_7967_(player);
        return player;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** A client's copy of the pig, made where the pig stands. */
    static DrPigEntity clientCopy(DrPigEntity pig) {
        DrPigEntity copy = ModEntities.DRPIG.get().m_20615_(new Level(true));
        copy.m_7678_(pig.m_20185_(), pig.m_20186_(), pig.m_20189_(), pig.m_146908_(), 0);
        return copy;
    }

    /** Each tick the server sends the pig's synced values, motion and position to its copy. */
    static void tick(MinecraftServer server, DrPigEntity pig, DrPigEntity copy, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            copy.m_20088_().assignValues(pig.m_20088_());
            copy.m_20256_(pig.m_20184_());
            copy.m_6453_(pig.m_20185_(), pig.m_20186_(), pig.m_20189_(), pig.m_146908_(), 0, 3, false);
            copy.m_8119_();
        }
    }

    /** The clips triggered so far on the pig's action controller. */
    static List<String> triggered(DrPigEntity pig) {
        return controller(pig, "action").getTriggeredNames();
    }

    /** The clip the pig's base controller picks now. */
    static String baseClip(DrPigEntity pig) {
        controller(pig, "base").process();
        return clip(pig, "base");
    }

    /** The clip a controller of the pig plays now. */
    static String clip(DrPigEntity pig, String controller) {
        return controller(pig, controller).getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }

    static AnimationController<?> controller(DrPigEntity pig, String name) {
        return pig.getAnimatableInstanceCache().getManager().getAnimationControllers().get(name);
    }
}
