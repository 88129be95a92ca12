// Stand-in for Minecraft's ActiveTargetGoal (class_1400): targets the closest living entity of a class.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1405 {
    static final double SEARCH_RANGE = 16;

    final Class<T> targetClass;
    protected class_1309 field_6644;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        super(mob, checkVisibility);
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        method_18415();
        return field_6644 != null;
    }

    @Override
    public void method_6269() { field_6660.method_5980(field_6644); }

    protected void method_18415() {
        field_6644 = null;
        double best = Double.MAX_VALUE;
        // The search box here is a fixed 16 blocks; Minecraft sizes it by the mob's follow range
        // and can check visibility.
        class_238 box = field_6660.method_5829().method_1009(SEARCH_RANGE, SEARCH_RANGE, SEARCH_RANGE);
        for (T candidate : field_6660.method_37908().method_8390(targetClass, box, e -> e != field_6660 && e.method_5805())) {
            double d = field_6660.method_5858(candidate);
            if (d < best) { best = d; field_6644 = candidate; }
        }
    }
}
