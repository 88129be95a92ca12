// Stand-in for Minecraft's LivingEntity (class_1309): attributes, health and damage, air, status effects and the default travel.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private float movementSpeed;
    float forwardSpeed, sidewaysSpeed, upwardSpeed;
    float limbDistance;
    public float field_6283;
    final Map<class_1291, class_1293> effects = new HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = defaultAttributes(type);
        health = (float) getAttributeValue(class_5134.field_23716);
    }

    class_5132 defaultAttributes(class_1299<?> type) {
        class_5132 found = net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.get(type);
        if (found == null) throw new IllegalStateException("No default attributes for " + type);
        return found;
    }

    double getAttributeValue(class_1320 attribute) { return attributes.get(attribute); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_5869()) {
            method_5855(method_5669() - 1);
            if (method_5669() == -20) {
                method_5855(0);
                method_5643(method_48923().method_48824(), 2.0f);
            }
        } else {
            method_5855(Math.min(300, method_5669() + 4));
        }
        // Effects here only count down and expire; in Minecraft each active effect also applies
        // its own behaviour every tick.
        effects.values().removeIf(e -> --e.duration <= 0);
        if (!method_6062()) {
            tickAi();
            method_6091(new class_243(sidewaysSpeed, upwardSpeed, forwardSpeed));
        }
    }

    void tickAi() {}

    // === movement ===

    public float method_6029() { return movementSpeed; }
    void setMovementSpeed(float speed) { movementSpeed = speed; }
    void jump() { if (method_24828()) method_18800(method_18798().field_1352, 0.42, method_18798().field_1350); }

    /** Input scaled by movement speed, gravity 0.08, drag 0.91 (times the block's slipperiness on the ground). */
    public void method_6091(class_243 input) {
        // Only movement in air and on the ground is handled here; Minecraft's travel also handles
        // water, lava and elytra flight.
        if (!method_5787()) return;
        float slip = method_24828() ? method_37908().method_8320(method_23314()).method_26204().method_9499() : 1.0f;
        class_243 v = method_26318(input, slip);
        double vy = method_5740() ? v.field_1351 : v.field_1351 - 0.08;
        float drag = slip * 0.91f;
        method_18800(v.field_1352 * drag, vy * 0.98, v.field_1350 * drag);
        method_29242(false);
    }

    public class_243 method_26318(class_243 input, float slipperiness) {
        method_5724(method_24828() ? method_6029() * (0.21600002f / (slipperiness * slipperiness * slipperiness)) : 0.02f, input);
        method_5784(class_1313.field_6308, method_18798());
        return method_18798();
    }

    /**
     * The falling argument is ignored here; Minecraft uses it to hold a slowly sinking velocity at
     * -0.003.
     */
    public class_243 method_26317(double gravity, boolean falling, class_243 velocity) {
        return method_5740() || method_5624() ? velocity : velocity.method_1031(0, -gravity / 16, 0);
    }

    public void method_29242(boolean flutter) {
        double dx = x - prevX, dy = flutter ? y - prevY : 0, dz = z - prevZ;
        limbDistance += (Math.min(1, (float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) - limbDistance) * 0.4f;
    }

    public boolean method_26319(class_3610 fluid) { return false; }
    public boolean method_29920() { return true; }
    /**
     * Always false here; Minecraft reports true on climbable blocks such as ladders.
     */
    public boolean method_6101() { return false; }
    public boolean method_6128() { return getFlag(7); }
    public boolean method_35053() { return false; }
    public float method_6120() { return 0.8f; }
    public boolean method_6062() { return method_29504(); }
    public void method_6087(class_1297 entity) {}
    public class_6823 method_39760() { return new class_6823(class_3417.FALL_SMALL, class_3417.FALL_BIG); }

    // === effects ===

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    void addStatusEffect(class_1293 effect) { effects.put(effect.effect, effect); }

    // === combat ===

    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return super.method_5805() && !method_29504(); }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (isInvulnerableTo(source) || method_29504() || method_37908().field_9236) return false;
        // The full amount is subtracted here, with no armor, resistance or hurt cooldown as in
        // Minecraft.
        health = Math.max(0, health - amount);
        if (health <= 0) onDeath();
        return true;
    }

    /**
     * The entity is removed at once here; Minecraft keeps a dead entity through its death
     * animation before removing it.
     */
    void onDeath() { method_31472(); }

    public boolean method_6121(class_1297 target) {
        return target.method_5643(method_48923().mobAttack(this), (float) getAttributeValue(class_5134.field_23721));
    }

    /** True when no block that blocks movement stands between the two entities' eyes. */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 from = new class_243(x, getEyeY(), z), to = new class_243(entity.x, entity.getEyeY(), entity.z);
        return method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).missed;
    }

    // Stand-in for LivingEntity.FallSounds (class_1309.class_6823).
    public record class_6823(class_3414 comp_301, class_3414 comp_302) {}
}
