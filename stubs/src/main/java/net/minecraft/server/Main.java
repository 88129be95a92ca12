// Stand-in for the game's launcher: the host console that loads the mod from fabric.mod.json and runs a single-player server.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.ClientFrame;
import net.minecraft.class_1297;
import net.minecraft.class_3218;

public class Main {
    private static boolean modsLoaded;

    public static void main(String[] args) throws Exception {
        Path world = Path.of("world");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--datagen")) {
                Path output = Path.of("generated");
                // Data generators run here without any main or client initializer, whereas under
                // Fabric API the game and its mod initializers start before the data generators.
                for (Object e : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) e).onInitializeDataGenerator(new FabricDataGenerator(output));
                System.out.println("Data generation done");
                return;
            }
            if (args[i].equals("--world") && i + 1 < args.length) world = Path.of(args[++i]);
        }
        MinecraftServer server = launch(world);
        System.out.println("Ready: world " + world.toAbsolutePath());
        Map<class_3218, Integer> printed = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] w = line.trim().split("\\s+");
            try {
                switch (w[0]) {
                    case "" -> {}
                    case "join" -> server.join(w[1], w.length > 4 ? Double.parseDouble(w[2]) : 0.5, w.length > 4 ? Double.parseDouble(w[3]) : 64, w.length > 4 ? Double.parseDouble(w[4]) : 0.5);
                    case "leave" -> server.leave(w[1]);
                    case "tick" -> { for (int n = w.length > 1 ? Integer.parseInt(w[1]) : 1; n > 0; n--) server.tick(); }
                    case "render" -> {
                        List<class_1297> entities = new ArrayList<>();
                        for (class_3218 world1 : server.method_3738()) entities.addAll(world1.getEntities());
                        ClientFrame.render(entities).forEach(System.out::println);
                    }
                    case "save" -> { server.save(); System.out.println("Saved the world"); }
                    case "stop" -> { server.stop(); System.out.println("Stopped"); return; }
                    default -> server.execute(line.trim(), server.getCommandSource());
                }
            } catch (Exception e) {
                System.out.println("Error: " + e.getMessage());
            }
            for (class_3218 world1 : server.method_3738()) {
                int from = printed.getOrDefault(world1, 0);
                for (String event : world1.events.subList(Math.min(from, world1.events.size()), world1.events.size())) System.out.println(event);
                printed.put(world1, world1.events.size());
            }
        }
        server.stop();
    }

    /** Loads the mods once per JVM (main, then client entrypoints, then the client's renderers), then opens the world folder. */
    public static MinecraftServer launch(Path world) throws Exception {
        if (!modsLoaded) {
            modsLoaded = true;
            for (Object e : entrypoints("main")) ((ModInitializer) e).onInitialize();
            for (Object e : entrypoints("client")) ((ClientModInitializer) e).onInitializeClient();
            ClientFrame.start();
        }
        return new MinecraftServer(world);
    }

    /** The entrypoints of one kind from every fabric.mod.json on the classpath: with adapter "kotlin" an object's INSTANCE, else a new instance through the public no-argument constructor. */
    static List<Object> entrypoints(String kind) throws Exception {
        List<Object> found = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(kind)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(kind)) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                boolean kotlin = entry.isJsonObject() && entry.getAsJsonObject().has("adapter")
                        && entry.getAsJsonObject().get("adapter").getAsString().equals("kotlin");
                // A name with a member reference, such as Class::method or Class::field, fails
                // here, unlike Fabric Loader, whose default adapter resolves both forms.
                Class<?> type = Class.forName(name);
                Object instance = null;
                if (kotlin) {
                    try {
                        instance = type.getField("INSTANCE").get(null);
                    } catch (NoSuchFieldException e) {
                        // a Kotlin class, not an object: created as any other entry
                    }
                }
                if (instance == null) {
                    try {
                        instance = type.getConstructor().newInstance();
                    } catch (NoSuchMethodException e) {
                        throw new IllegalStateException("Cannot create " + kind + " entrypoint " + name + " of " + mod.get("id").getAsString() + ": no public no-argument constructor", e);
                    }
                }
                System.out.println("Loaded " + kind + " entrypoint " + name + " of " + mod.get("id").getAsString());
                found.add(instance);
            }
        }
        return found;
    }
}
