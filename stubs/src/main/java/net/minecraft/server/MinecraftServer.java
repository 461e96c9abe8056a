package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for Minecraft 1.20.1 (the host): a server with one flat level. Starting it posts
 * RegisterCommandsEvent with its dispatcher on the Forge bus.
 */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** The console: permission 4, at 0 64 0, its feedback sent to the output. */
    public CommandSourceStack console(Consumer<String> output) {
        return new CommandSourceStack(this, overworld, new Vec3(0.0, 64.0, 0.0), 4, output);
    }

    /** Runs a typed command (a leading slash is allowed); an error goes to the source's output. */
    public int runCommand(CommandSourceStack source, String command) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(e.getMessage());
            return 0;
        }
    }

    public void tick() {
        overworld.tick();
    }
}
