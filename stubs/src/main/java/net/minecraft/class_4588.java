// Stand-in for Minecraft's VertexConsumer (class_4588): receives what a model draws.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
    /** One cuboid, as its 8 corners after the matrix stack's transform. */
    void cuboid(Vector3f[] corners);
}
