package net.minecraftforge.eventbus.api;

/** Stand-in for Forge 47 (the host): the base of every event. */
public class Event {
}
