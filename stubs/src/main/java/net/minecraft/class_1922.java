// Stand-in for Minecraft's BlockView (class_1922).
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
    class_3610 method_8316(class_2338 pos);

    /** Walks the segment and returns the first block that blocks movement, or on a miss the block at the end point. */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.start, delta = context.end.method_1020(context.start);
        // Samples every 0.05 blocks, so a corner clip can be missed; Minecraft steps through each
        // block exactly.
        int steps = (int) Math.ceil(delta.method_1033() / 0.05);
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 p = steps == 0 ? start : start.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.ofFloored(p.field_1352, p.field_1351, p.field_1350);
            if (pos.equals(last)) continue;
            last = pos;
            if (method_8320(pos).blocksMovement()) return new class_3965(pos, false);
        }
        return new class_3965(class_2338.ofFloored(context.end.field_1352, context.end.field_1351, context.end.field_1350), true);
    }
}
