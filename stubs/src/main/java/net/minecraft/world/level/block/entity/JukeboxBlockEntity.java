package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

/** Stand-in for Minecraft 1.20.1 (the host): a jukebox; the host sets whether a record plays. */
public class JukeboxBlockEntity extends BlockEntity {
    private boolean playing;

    public JukeboxBlockEntity(BlockPos pos) {
        super(pos);
    }

    public boolean m_272025_() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
