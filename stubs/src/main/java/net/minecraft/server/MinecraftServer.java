// Stand-in for Minecraft's MinecraftServer: three worlds, the players, the command dispatcher, ticking and saving.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.HostCommands;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private boolean stopping;

    /**
     * Opens or creates the world folder: the three worlds with their saved entities, then the commands; then runs the first
     * tick, as a server does before any player can join.
     */
    public MinecraftServer(Path dir) throws IOException {
        worlds.put(class_1937.field_25179, new class_3218(this, class_1937.field_25179, dir.resolve("data").toFile()));
        worlds.put(class_1937.field_25180, new class_3218(this, class_1937.field_25180, dir.resolve("DIM-1/data").toFile()));
        worlds.put(class_1937.field_25181, new class_3218(this, class_1937.field_25181, dir.resolve("DIM1/data").toFile()));
        for (class_3218 world : worlds.values()) world.load();
        HostCommands.register(dispatcher);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED);
        // No ServerLifecycleEvents fire here, unlike Fabric on the game's server, which fires
        // SERVER_STARTING and SERVER_STARTED.
        tick();
    }

    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public class_3324 method_3760() { return playerManager; }
    public String[] method_3858() { return playerManager.getPlayerList().stream().map(p -> p.method_5477().getString()).toArray(String[]::new); }
    public boolean method_16043() { return stopping; }

    /** Fires the start-of-tick event, then ticks each world. */
    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        // No END_SERVER_TICK follows here, unlike Fabric on the game's server, which fires it
        // after the worlds tick.
        for (class_3218 world : worlds.values()) world.tick();
    }

    /** A player connects to the overworld at the position. */
    public class_3222 join(String name, double x, double y, double z) {
        class_3222 player = playerManager.connect(name, worlds.get(class_1937.field_25179), x, y, z);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() {}, this);
        return player;
    }

    public void leave(String name) {
        class_3222 player = playerManager.method_14566(name);
        if (player != null) playerManager.disconnect(player);
    }

    /** The console: permission level 4, feedback printed to standard output. */
    public class_2168 getCommandSource() { return new class_2168(this, 4, System.out::println); }

    public int execute(String command, class_2168 source) throws CommandSyntaxException { return dispatcher.execute(command, source); }

    public void save() throws IOException {
        for (class_3218 world : worlds.values()) world.save();
    }

    public void stop() throws IOException {
        // Players stay connected and no stop events fire here, whereas the game disconnects
        // everyone and Fabric fires SERVER_STOPPING and SERVER_STOPPED.
        stopping = true;
        save();
    }
}
