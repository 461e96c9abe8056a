package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft 1.20.1 (the host): the server's flat world. */
public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    public boolean m_7967_(Entity entity) {
        return addEntity(entity);
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // Ignores pos, which the host uses to weigh local difficulty.
        return new DifficultyInstance();
    }
}
