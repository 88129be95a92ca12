// Stand-in for Minecraft's MobEntity (class_1308): goals, navigation and move control, ticked in that order before travel.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public class_1355 field_6201;
    public class_1408 field_6189;
    public class_1335 field_6207;
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6201 = new class_1355();
        field_6189 = method_5965(world);
        field_6207 = new class_1335(this);
        method_5959();
    }

    protected void method_5959() {}
    protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); }

    @Override
    void tickAi() {
        if (method_37908().field_9236) return;
        // Only one goal selector runs here, and no look or jump control is ticked; Minecraft's mob
        // also ticks a separate target selector and those controls.
        field_6201.tick();
        field_6189.tick();
        field_6207.tick();
    }

    public class_1408 method_5942() { return field_6189; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public boolean method_17326() { return false; }
    public boolean method_5972() { return false; }
    public boolean method_23734() { return false; }
    @Override public class_3419 method_5634() { return class_3419.HOSTILE; }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().add(class_5134.field_23716).add(class_5134.field_23719).add(class_5134.field_23724)
            .add(class_5134.field_23718).add(class_5134.field_23717).add(class_5134.field_23721);
    }
}
