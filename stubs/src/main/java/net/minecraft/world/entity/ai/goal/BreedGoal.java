package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

import java.util.Comparator;
import java.util.EnumSet;

/**
 * Stand-in for Minecraft 1.20.1 (the host): two in-love animals of one class within 8 blocks walk
 * together; after 60 ticks the child from m_142606_ is added beside them and love ends.
 */
public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speed;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (!animal.isInLove()) {
            return false;
        }
        partner = animal.m_9236_().m_6443_(animal.getClass(), animal.m_20191_().m_82377_(8.0, 8.0, 8.0),
                        other -> other != animal && other.isInLove()).stream()
                .min(Comparator.comparingDouble(other -> other.m_20280_(animal)))
                .orElse(null);
        return partner != null;
    }

    @Override
    public boolean m_8045_() {
        return partner.m_6084_() && partner.isInLove() && animal.isInLove() && loveTime < 60;
    }

    @Override
    public void m_8041_() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void m_8037_() {
        animal.m_21563_().m_24960_(partner, 10.0F, 40.0F);
        animal.m_21573_().m_5624_(partner, speed);
        if (++loveTime >= 60 && animal.m_20280_(partner) < 9.0) {
            breed();
        }
    }

    /**
     * Minecraft's breeding also marks the child as a baby and drops experience; here the child
     * keeps the age m_142606_ gave it and no experience appears.
     */
    private void breed() {
        ServerLevel level = (ServerLevel) animal.m_9236_();
        AgeableMob child = animal.m_142606_(level, partner);
        animal.resetLove();
        partner.resetLove();
        animal.m_146762_(6000);
        partner.m_146762_(6000);
        if (child != null) {
            child.m_7678_(animal.m_20185_(), animal.m_20186_(), animal.m_20189_(), 0.0F, 0.0F);
            level.m_7967_(child);
        }
    }
}
