// Stand-in for Minecraft's TrackTargetGoal (class_1405): a goal that keeps a mob's target while it lives.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;

    /**
     * checkVisibility is ignored here, unlike Minecraft.
     */
    public class_1405(class_1308 mob, boolean checkVisibility) { this.field_6660 = mob; }

    @Override
    public boolean method_6266() {
        class_1309 target = field_6660.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6270() { field_6660.method_5980(null); }
}
