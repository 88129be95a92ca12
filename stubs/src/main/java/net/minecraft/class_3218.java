// Stand-in for Minecraft's ServerWorld (class_3218): a world of the server, with chunk tickets and persistent state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215();
    private final class_26 persistentStateManager;
    private final java.io.File entitiesFile;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, java.io.File dataDir) {
        super(key, false);
        this.server = server;
        this.persistentStateManager = new class_26(dataDir);
        this.entitiesFile = new java.io.File(dataDir.getParentFile(), "entities.json");
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_3215 method_14178() { return chunkManager; }
    public class_26 method_17983() { return persistentStateManager; }

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            T t = filter.downcast(e);
            if (t != null && !e.isRemoved() && predicate.test(t)) found.add(t);
        }
        return found;
    }

    /** Writes the dirty persistent states and every entity but the players (their method_5647 and type id). */
    public void save() throws java.io.IOException {
        persistentStateManager.save();
        com.google.gson.JsonArray saved = new com.google.gson.JsonArray();
        for (class_1297 e : entities) {
            if (e instanceof class_1657 || e.isRemoved()) continue;
            com.google.gson.JsonObject entry = new com.google.gson.JsonObject();
            entry.addProperty("id", e.getType().toString());
            entry.add("nbt", e.method_5647(new class_2487()).toJson());
            saved.add(entry);
        }
        java.nio.file.Files.createDirectories(entitiesFile.getParentFile().toPath());
        // All entities go into one JSON file here, while the game stores them per chunk in region
        // files.
        java.nio.file.Files.writeString(entitiesFile.toPath(), saved.toString());
    }

    /** Creates the saved entities again, each read back with its method_5651. */
    public void load() throws java.io.IOException {
        if (!entitiesFile.exists()) return;
        for (com.google.gson.JsonElement el : com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(entitiesFile.toPath())).getAsJsonArray()) {
            com.google.gson.JsonObject entry = el.getAsJsonObject();
            class_1299<?> type = class_7923.field_41177.get(new class_2960(entry.get("id").getAsString()));
            if (type == null) continue;
            class_1297 entity = type.method_5883(this);
            entity.method_5651(class_2487.fromJson(entry.getAsJsonObject("nbt")));
            method_8649(entity);
        }
    }

    /** Moves the entity into this world at the target's position, velocity and rotation. */
    public void teleportHere(class_1297 entity, class_5454 target) {
        method_8649(entity);
        entity.method_30634(target.position.field_1352, target.position.field_1351, target.position.field_1350);
        entity.method_18799(target.velocity);
        entity.method_36456(target.yaw);
        entity.setPitch(target.pitch);
    }

    public List<class_1297> getEntities() { return List.copyOf(entities); }
    public void tick() { tickEntities(); }

    /** Loaded within 8 chunks of a player of this world, or while a ticket holds it. */
    @Override
    boolean isChunkLoaded(class_1923 chunk) {
        for (class_1297 e : entities)
            if (e instanceof class_1657 p && !p.isRemoved()) {
                class_1923 pc = p.method_31476();
                if (Math.abs(pc.x - chunk.x) <= 8 && Math.abs(pc.z - chunk.z) <= 8) return true;
            }
        return chunkManager.hasTicket(chunk);
    }

    @Override public boolean method_22340(class_2338 pos) { return isChunkLoaded(class_1923.of(pos)); }
}
