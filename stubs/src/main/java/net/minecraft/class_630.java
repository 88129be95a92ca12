// Stand-in for Minecraft's ModelPart (class_630): a baked part with cuboids, a pose and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Stream;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class class_630 {
    /** A box in pixels (1/16 block) relative to the part's pivot, with its texture offset. */
    record Cuboid(float x0, float y0, float z0, float x1, float y1, float z1, int u, int v) {}

    private final List<Cuboid> cuboids;
    private final Map<String, class_630> children;
    private final class_5603 baked;
    float pivotX, pivotY, pivotZ, pitch, yaw, roll;

    class_630(List<Cuboid> cuboids, Map<String, class_630> children, class_5603 baked) {
        this.cuboids = cuboids;
        this.children = children;
        this.baked = baked;
        method_41923();
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** This part, then every descendant, depth first. */
    public Stream<class_630> method_32088() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088));
    }

    public void method_41923() {
        pivotX = baked.pivotX; pivotY = baked.pivotY; pivotZ = baked.pivotZ;
        pitch = baked.pitch; yaw = baked.yaw; roll = baked.roll;
    }

    /** Moves to the pivot, turns by roll, yaw, pitch, and hands each cuboid's 8 corners (in blocks) to the consumer. */
    public void method_22699(class_4587 matrices, class_4588 vertices, int light, int overlay,
                             float red, float green, float blue, float alpha) {
        // Always draws, while Minecraft's ModelPart skips a part whose visible flag is off.
        matrices.push();
        Matrix4f pose = matrices.top().translate(pivotX / 16f, pivotY / 16f, pivotZ / 16f).rotateZYX(roll, yaw, pitch);
        for (Cuboid c : cuboids) {
            Vector3f[] corners = new Vector3f[8];
            for (int i = 0; i < 8; i++) {
                corners[i] = pose.transformPosition(new Vector3f((i & 1) == 0 ? c.x0() : c.x1(),
                        (i & 2) == 0 ? c.y0() : c.y1(), (i & 4) == 0 ? c.z0() : c.z1()).div(16f));
            }
            vertices.cuboid(corners);
        }
        for (class_630 child : children.values()) child.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
        matrices.pop();
    }

    /** The part named so anywhere below this one. */
    Optional<class_630> find(String name) {
        return method_32088().flatMap(part -> Optional.ofNullable(part.children.get(name)).stream()).findFirst();
    }

    void translate(Vector3f by) { pivotX += by.x; pivotY += by.y; pivotZ += by.z; }

    void rotate(Vector3f by) { pitch += by.x; yaw += by.y; roll += by.z; }
}
