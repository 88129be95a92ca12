// Stand-in for Minecraft's World (class_1937): blocks in a map over a flat stone floor (y 63 and below), the entities, and a log of sounds and world events.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    final Map<class_2338, class_2680> blocks = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    /** Sounds played and world events, one line each, as the launcher prints them. */
    public final List<String> events = new ArrayList<>();
    final Random random = new Random(0);

    private static class_5321<class_1937> key(String id) { return new class_5321<>(new class_2960("dimension"), new class_2960(id)); }

    class_1937(boolean isClient) { this(field_25179, isClient); }
    class_1937(class_5321<class_1937> registryKey, boolean isClient) { this.registryKey = registryKey; this.field_9236 = isClient; }

    List<class_1297> entities() { return entities; }
    public boolean method_8608() { return field_9236; }
    public class_5321<class_1937> method_27983() { return registryKey; }
    public class_5321<class_1937> method_44013() { return registryKey; }
    public net.minecraft.server.MinecraftServer method_8503() { return null; }
    public class_5455 method_30349() { return class_5455.INSTANCE; }
    /**
     * Fixed at -64 for every dimension here, whereas the game takes it from the dimension type, so
     * its Nether and End start at 0.
     */
    public int method_31607() { return -64; }
    /**
     * Always true in this stub, while the game checks that the chunk is loaded.
     */
    public boolean method_22340(class_2338 pos) { return true; }

    // === blocks ===

    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        if (state != null) return state;
        return (pos.y <= 63 && pos.y >= method_31607() ? class_2248.STONE : class_2248.AIR).getDefaultState();
    }

    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).isWater() ? class_3610.WATER : class_3610.EMPTY; }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        // Always leaves air here, where the game leaves the position's fluid behind.
        return method_8501(pos, class_2248.AIR.getDefaultState());
    }

    /**
     * The drop flag is ignored, so nothing is ever dropped.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        events.add("break " + state.method_26204() + " at " + pos);
        return method_8501(pos, class_2248.AIR.getDefaultState());
    }

    public void method_20290(int eventId, class_2338 pos, int data) {
        events.add("event " + eventId + " at " + pos + " data " + data);
    }

    public void method_43129(class_1657 except, class_1297 source, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound + " from " + source);
    }

    // === entities ===

    public boolean method_8649(class_1297 entity) {
        if (entity.method_37908() != this) entity.setWorld(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (!e.isRemoved() && type.isInstance(e) && e.method_5829().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /** Ticks every entity that is not removed and whose chunk is loaded, then drops the removed ones. */
    void tickEntities() {
        for (class_1297 e : List.copyOf(entities))
            if (!e.isRemoved() && e.method_37908() == this && isChunkLoaded(e.method_31476())) e.method_5773();
        entities.removeIf(e -> e.isRemoved() || e.method_37908() != this);
    }

    boolean isChunkLoaded(class_1923 chunk) { return true; }
}
