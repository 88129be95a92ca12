// Stand-in for Fabric API's FabricEntityTypeBuilder.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(-1, -1);

    private FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) { this.spawnGroup = spawnGroup; this.factory = factory; }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { this.dimensions = dimensions; return this; }
    /** The host has no clients to track entities for, so the range is not kept. */
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) { return this; }
    /**
     * Builds from the factory, spawn group and dimensions only, while Fabric API's builder also
     * passes on the tracking range and other settings.
     */
    public class_1299<T> build() { return new class_1299<>(factory, spawnGroup, dimensions); }
}
