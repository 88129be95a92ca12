// Stand-in for Minecraft's RaycastContext (class_3959).
package net.minecraft;

public class class_3959 {
    final class_243 start, end;

    /**
     * Shape, fluid and entity are ignored here.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end;
    }

    // Stand-in for RaycastContext.FluidHandling (class_3959.class_242).
    public enum class_242 { field_1348 }

    // Stand-in for RaycastContext.ShapeType (class_3959.class_3960).
    public enum class_3960 { field_17558 }
}
