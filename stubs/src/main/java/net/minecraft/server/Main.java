package net.minecraft.server;

import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Minecraft 1.20.1's dedicated server launcher: loads the mods, starts a flat world,
 * ticks it 20 times a second and runs each line typed on standard input as a console command.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        MinecraftServer server = new MinecraftServer();
        CommandSourceStack console = server.console(System.out::println);
        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor();
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.tick();
            }
        }, 50, 50, TimeUnit.MILLISECONDS);
        System.out.println("Server started; type commands, end with Ctrl-D");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                synchronized (server) {
                    server.runCommand(console, line.trim());
                }
            }
        }
        ticker.shutdownNow();
    }
}
