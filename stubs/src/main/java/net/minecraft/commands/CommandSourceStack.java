package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** Stand-in for Minecraft 1.20.1 (the host): who runs a command, where, with which permission level. */
public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    private final int permission;
    private final Consumer<String> output;

    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, int permission, Consumer<String> output) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.permission = permission;
        this.output = output;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Vec3 m_81371_() {
        return position;
    }

    public ServerLevel m_81372_() {
        return level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public void m_288197_(Supplier<Component> message, boolean informAdmins) {
        // informAdmins is ignored and the message only goes to the output, while the host also
        // relays such feedback to operators.
        output.accept(message.get().getString());
    }

    public void sendFailure(String message) {
        output.accept(message);
    }
}
