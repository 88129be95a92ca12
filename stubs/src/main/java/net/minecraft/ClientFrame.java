// The host's client: builds the registered entity renderers and draws frames (cuboids handed to a counter, no pixels).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class ClientFrame {
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final Map<class_1299<?>, class_927<?, ?>> RENDERERS = new LinkedHashMap<>();

    private ClientFrame() {}

    /** Builds the renderer of every registered entity type that has one (after the client entrypoints). */
    public static void start() {
        RENDERERS.clear();
        class_5617.class_5618 context = new class_5617.class_5618();
        for (class_1299<?> type : class_7923.field_41177.values()) {
            class_5617<?> factory = EntityRendererRegistry.factory(type);
            if (factory != null) RENDERERS.put(type, factory.create(context));
        }
    }

    /** The renderer built for the type, or null. */
    public static class_927<?, ?> renderer(class_1299<?> type) { return RENDERERS.get(type); }

    /** The model of the type's renderer. */
    public static class_5597<?> model(class_1299<?> type) { return RENDERERS.get(type).model; }

    /** A plain world on the client side, for entities whose tick runs their client-side work. */
    public static class_1937 clientWorld() { return new class_1937(true); }

    /** A part's pose: pivot x, y, z (pixels), then pitch, yaw, roll (radians). */
    public static float[] pose(class_630 part) {
        return new float[] {part.pivotX, part.pivotY, part.pivotZ, part.pitch, part.yaw, part.roll};
    }

    /** Draws one frame: per entity with a renderer, "<type> <texture> <n> cuboids". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> render(Iterable<? extends class_1297> entities) {
        List<String> lines = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_927 renderer = RENDERERS.get(entity.getType());
            if (renderer == null) continue;
            int[] cuboids = {0};
            class_2960[] texture = {null};
            class_4597 provider = id -> { texture[0] = id; return corners -> cuboids[0]++; };
            renderer.method_4072((class_1308) entity, entity.method_36454(), 0f, new class_4587(), provider, FULL_BRIGHT);
            lines.add(entity.getType() + " " + texture[0] + " " + cuboids[0] + " cuboids");
        }
        return lines;
    }
}
