// Stand-in for Minecraft's Entity (class_1297): position, velocity, box, collision with blocks, air, flags and save data.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    protected final class_2945 field_6011 = new class_2945();
    public int field_6012;
    public UUID field_6021 = UUID.randomUUID();
    public boolean field_5976;
    double x, y, z, prevX, prevY, prevZ;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private boolean onGround, removed, invisible, noGravity, touchingWater, submerged;
    private int air = 300, flags;
    float fallDistance;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5693();
    }

    protected void method_5693() {}

    class_1299<?> getType() { return type; }
    float getWidth() { return type.dimensions.width; }
    float getHeight() { return type.dimensions.height; }
    double getEyeY() { return y + getHeight() * 0.85; }
    boolean isRemoved() { return removed; }
    void setWorld(class_1937 world) { this.world = world; }

    /**
     * Records the previous position and age and checks for water only. Minecraft's Entity tick
     * also does fire, portal and lava work, which this stub skips.
     */
    public void method_5773() {
        prevX = x; prevY = y; prevZ = z;
        field_6012++;
        touchingWater = false;
        class_238 box = method_5829();
        for (int bx = (int) Math.floor(box.minX); bx <= Math.floor(box.maxX); bx++)
            for (int by = (int) Math.floor(box.minY); by <= Math.floor(box.maxY); by++)
                for (int bz = (int) Math.floor(box.minZ); bz <= Math.floor(box.maxZ); bz++)
                    touchingWater |= world.method_8320(new class_2338(bx, by, bz)).isWater();
        // Water counts here by whole block at the eye, whereas Minecraft compares the eye height
        // with the fluid's height in that block.
        submerged = world.method_8320(class_2338.ofFloored(x, getEyeY(), z)).isWater();
    }

    /** Gravity, a move and drag: the plain physics of items, TNT and projectiles. */
    void tickPhysics(double gravity, double drag) {
        if (!noGravity) velocity = velocity.method_1031(0, -gravity, 0);
        method_5784(class_1313.field_6308, velocity);
        double ground = onGround ? 0.6 : 1;
        velocity = velocity.method_18805(drag * ground, drag, drag * ground);
    }

    // === position and movement ===

    public class_243 method_19538() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23323(double heightScale) { return y + getHeight() * heightScale; }
    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }
    public class_2338 method_23314() { return class_2338.ofFloored(x, y - 0.5, z); }
    public class_1923 method_31476() { return class_1923.of(method_24515()); }
    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }
    public void method_33574(class_243 pos) { method_23327(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_30634(double x, double y, double z) { method_23327(x, y, z); prevX = x; prevY = y; prevZ = z; }
    public class_238 method_5829() {
        double w = getWidth() / 2;
        return new class_238(x - w, y, z - w, x + w, y + getHeight(), z + w);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    void setPitch(float pitch) { this.pitch = pitch; }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), yw = Math.toRadians(-yaw);
        return new class_243(Math.sin(yw) * Math.cos(p), -Math.sin(p), Math.cos(yw) * Math.cos(p));
    }

    /** Adds the input, rotated by the yaw and scaled by speed, to the velocity. */
    public void method_5724(float speed, class_243 input) {
        if (input == null || input.method_1027() < 1.0E-7) return;
        class_243 v = (input.method_1027() > 1 ? input.method_1029() : input).method_1021(speed);
        double sin = Math.sin(Math.toRadians(yaw)), cos = Math.cos(Math.toRadians(yaw));
        velocity = velocity.method_1031(v.field_1352 * cos - v.field_1350 * sin, v.field_1351, v.field_1350 * cos + v.field_1352 * sin);
    }

    /** Moves axis by axis (y, x, z), stopping at the boxes of blocks that block movement. */
    public void method_5784(class_1313 type, class_243 movement) {
        // This move has no step-up and always clips y, then x, then z. Minecraft's move clips the
        // larger of x and z first, steps up by the step height, and also collides with entities
        // and the world border.
        class_238 box = method_5829();
        double dy = clip(box, 1, movement.field_1351);
        box = box.offset(0, dy, 0);
        double dx = clip(box, 0, movement.field_1352);
        box = box.offset(dx, 0, 0);
        double dz = clip(box, 2, movement.field_1350);
        x += dx; y += dy; z += dz;
        boolean hitX = dx != movement.field_1352, hitY = dy != movement.field_1351, hitZ = dz != movement.field_1350;
        field_5976 = hitX || hitZ;
        onGround = hitY && movement.field_1351 < 0;
        fallDistance = onGround || dy >= 0 ? 0 : fallDistance - (float) dy;
        velocity = new class_243(hitX ? 0 : velocity.field_1352, hitY ? 0 : velocity.field_1351, hitZ ? 0 : velocity.field_1350);
    }

    private double clip(class_238 box, int axis, double d) {
        if (d == 0) return 0;
        class_238 swept = new class_238(box.minX + (axis == 0 ? d : 0), box.minY + (axis == 1 ? d : 0), box.minZ + (axis == 2 ? d : 0),
            box.maxX + (axis == 0 ? d : 0), box.maxY + (axis == 1 ? d : 0), box.maxZ + (axis == 2 ? d : 0));
        double minX = Math.min(box.minX, swept.minX), minY = Math.min(box.minY, swept.minY), minZ = Math.min(box.minZ, swept.minZ);
        double maxX = Math.max(box.maxX, swept.maxX), maxY = Math.max(box.maxY, swept.maxY), maxZ = Math.max(box.maxZ, swept.maxZ);
        for (int bx = (int) Math.floor(minX); bx < maxX; bx++)
            for (int by = (int) Math.floor(minY); by < maxY; by++)
                for (int bz = (int) Math.floor(minZ); bz < maxZ; bz++) {
                    if (!world.method_8320(new class_2338(bx, by, bz)).blocksMovement()) continue;
                    double[] lo = {bx, by, bz};
                    double[] bmin = {box.minX, box.minY, box.minZ}, bmax = {box.maxX, box.maxY, box.maxZ};
                    boolean overlaps = true;
                    for (int a = 0; a < 3; a++) if (a != axis && !(lo[a] < bmax[a] && lo[a] + 1 > bmin[a])) overlaps = false;
                    if (!overlaps) continue;
                    if (d > 0 && lo[axis] >= bmax[axis] - 1.0E-7) d = Math.min(d, lo[axis] - bmax[axis]);
                    else if (d < 0 && lo[axis] + 1 <= bmin[axis] + 1.0E-7) d = Math.max(d, lo[axis] + 1 - bmin[axis]);
                }
        return d;
    }

    /**
     * Only blocks that block movement count here. Minecraft's version also returns false when the
     * box holds any fluid.
     */
    public boolean method_5654(double dx, double dy, double dz) {
        class_238 box = method_5829().offset(dx, dy, dz);
        for (int bx = (int) Math.floor(box.minX); bx < box.maxX; bx++)
            for (int by = (int) Math.floor(box.minY); by < box.maxY; by++)
                for (int bz = (int) Math.floor(box.minZ); bz < box.maxZ; bz++)
                    if (world.method_8320(new class_2338(bx, by, bz)).blocksMovement()) return false;
        return true;
    }

    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5787() { return !world.field_9236; }
    public void method_45318() { if (velocity.field_1351 > -0.5 && fallDistance > 1) fallDistance = 1; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5869() { return submerged; }
    public boolean method_5771() { return false; }
    public boolean method_5624() { return false; }

    // === relations to other entities ===

    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }
    public double method_5858(class_1297 other) { return squaredDistanceTo(other.x, other.y, other.z); }
    double squaredDistanceTo(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public void method_5697(class_1297 entity) {}
    public boolean method_5810() { return true; }
    public boolean method_30948() { return false; }
    public boolean method_30949(class_1297 other) { return other.method_30948(); }
    public boolean method_5732() { return true; }
    public boolean method_5696() { return false; }
    public boolean method_5860(class_1297 vehicle) { return true; }
    public void method_31471(class_2604 packet) { method_30634(packet.entity.x, packet.entity.y, packet.entity.z); field_6021 = packet.entity.field_6021; }

    // === state ===

    public class_1937 method_37908() { return world; }
    public void method_31472() { removed = true; }
    public boolean method_5805() { return !removed; }
    public boolean method_5767() { return invisible; }
    public void method_5648(boolean invisible) { this.invisible = invisible; }
    public boolean method_7325() { return false; }
    public boolean method_5655() { return false; }
    public int method_5669() { return air; }
    public void method_5855(int air) { this.air = air; }
    protected void method_5729(int index, boolean value) { flags = value ? flags | 1 << index : flags & ~(1 << index); }
    boolean getFlag(int index) { return (flags & 1 << index) != 0; }
    public class_3419 method_5634() { return class_3419.NEUTRAL; }
    public class_8109 method_48923() { return new class_8109(); }

    public boolean method_5643(class_1282 source, float amount) { return false; }
    boolean isInvulnerableTo(class_1282 source) {
        return method_5655() && !source.isOf(class_8111.field_42347) && !source.isOf(class_8111.field_44869);
    }

    /**
     * Plays even for a silent entity, while Minecraft's Entity skips the sound when the entity is
     * silent.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43129(null, this, sound, method_5634(), volume, pitch);
    }

    public class_1542 method_5775(class_1799 stack) {
        // The item gets no pickup delay, whereas Minecraft's dropStack sets the default pickup
        // delay on the dropped item.
        if (stack.isEmpty() || world.field_9236) return null;
        class_1542 item = new class_1542(class_1299.ITEM, world);
        item.stack = stack;
        item.method_30634(x, y, z);
        world.method_8649(item);
        return item;
    }

    // === save data ===

    public class_2487 method_5647(class_2487 nbt) {
        // Writes separate X, Y, Z, Motion and Yaw/Pitch doubles and a long-array UUID. Minecraft
        // writes Pos, Motion and Rotation lists and an int-array UUID.
        nbt.putDouble("X", x); nbt.putDouble("Y", y); nbt.putDouble("Z", z);
        nbt.putDouble("MotionX", velocity.field_1352); nbt.putDouble("MotionY", velocity.field_1351); nbt.putDouble("MotionZ", velocity.field_1350);
        nbt.putDouble("Yaw", yaw); nbt.putDouble("Pitch", pitch);
        nbt.method_10569("Air", air);
        nbt.method_10556("NoGravity", noGravity);
        nbt.method_10564("UUID", new long[] {field_6021.getMostSignificantBits(), field_6021.getLeastSignificantBits()});
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_30634(nbt.getDouble("X"), nbt.getDouble("Y"), nbt.getDouble("Z"));
        velocity = new class_243(nbt.getDouble("MotionX"), nbt.getDouble("MotionY"), nbt.getDouble("MotionZ"));
        yaw = (float) nbt.getDouble("Yaw"); pitch = (float) nbt.getDouble("Pitch");
        air = nbt.method_10550("Air");
        noGravity = nbt.method_10577("NoGravity");
        long[] uuid = nbt.method_10565("UUID");
        if (uuid.length == 2) field_6021 = new UUID(uuid[0], uuid[1]);
    }

    public void method_5819(class_129 section) {
        // Adds only the type and exact location, where Minecraft's Entity also reports its id,
        // name, block location and momentum.
        section.add("Entity Type", type);
        section.add("Entity's Exact location", method_19538());
    }

    String label() { return String.valueOf(type); }

    @Override public String toString() {
        return label() + String.format("[%s, %.2f, %.2f, %.2f]", world.method_27983().method_29177().toString().replace("minecraft:", ""), x, y, z);
    }
}
