package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

import java.util.EnumSet;

/** Stand-in for Minecraft 1.20.1 (the host): walks to a player within 10 blocks holding the item it likes. */
public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Ingredient items;
    private Player player;

    /**
     * The canScare argument is ignored; in Minecraft it makes the mob give up when a nearby
     * tempting player moves.
     */
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speed = speed;
        this.items = items;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        player = mob.m_9236_().m_45930_(mob, 10.0);
        return player != null && (items.test(player.m_21205_()) || items.test(player.m_21206_()));
    }

    @Override
    public void m_8041_() {
        player = null;
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 6.25) {
            mob.m_21573_().m_26573_();
        } else {
            mob.m_21573_().m_5624_(player, speed);
        }
    }
}
