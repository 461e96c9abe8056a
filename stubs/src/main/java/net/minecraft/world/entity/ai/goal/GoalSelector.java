package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.20.1 (the host): runs goals by priority (lower number first). A running
 * goal stops when it cannot continue or when a higher-priority goal that can start needs one of
 * its flags.
 */
public class GoalSelector {
    private final List<Entry> entries = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) {
        entries.add(new Entry(priority, goal));
        entries.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * All goals are checked, started and ticked on every call here, and any running goal can be
     * replaced; Minecraft re-checks starts only every other tick and lets a goal refuse
     * interruption.
     */
    public void tick() {
        for (Entry entry : entries) {
            if (entry.running && !entry.goal.m_8045_()) {
                stop(entry);
            }
        }
        for (Entry entry : entries) {
            if (!entry.running && flagsFree(entry) && entry.goal.m_8036_()) {
                for (Goal.Flag flag : entry.goal.getFlags()) {
                    Entry holder = locks.get(flag);
                    if (holder != null) {
                        stop(holder);
                    }
                    locks.put(flag, entry);
                }
                entry.running = true;
                entry.goal.m_8056_();
            }
        }
        for (Entry entry : entries) {
            if (entry.running) {
                entry.goal.m_8037_();
            }
        }
    }

    private boolean flagsFree(Entry entry) {
        for (Goal.Flag flag : entry.goal.getFlags()) {
            Entry holder = locks.get(flag);
            if (holder != null && holder.priority <= entry.priority) {
                return false;
            }
        }
        return true;
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.m_8041_();
        locks.values().removeIf(holder -> holder == entry);
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private int priority() {
            return priority;
        }
    }
}
