// Stand-in for Minecraft's DoorInteractGoal (class_1343): acts on a door on the mob's current or next path node.
package net.minecraft;

public abstract class class_1343 extends class_1352 {
    protected class_1308 field_6413;
    protected class_2338 field_6414 = class_2338.field_10980;

    public class_1343(class_1308 mob) { this.field_6413 = mob; }

    /** A door stands on the current or next node of the mob's path, that node within 1.5 blocks of the mob. */
    @Override
    public boolean method_6264() {
        // Starts here without the mob bumping into anything, unlike Minecraft, which needs a
        // horizontal collision.
        class_11 path = field_6413.method_5942().method_6345();
        if (path == null || path.method_46()) return false;
        int last = Math.min(path.method_39() + 1, path.method_38() - 1);
        for (int i = path.method_39(); i <= last; i++) {
            class_9 node = path.nodeAt(i);
            if (isDoor(node.method_22879()) && node.method_35496().distanceTo(field_6413.method_19538()) <= 1.5) {
                field_6414 = node.method_22879();
                return true;
            }
        }
        return false;
    }

    /** Until the mob is more than 2 blocks from the door or the door is gone. */
    @Override
    public boolean method_6266() {
        return isDoor(field_6414) && field_6414.center().distanceTo(field_6413.method_19538()) <= 2.0;
    }

    protected boolean method_6256() {
        class_2680 state = field_6413.method_37908().method_8320(field_6414);
        return state.isDoor() && state.isOpen();
    }

    protected void method_19995(boolean open) {
        class_2680 state = field_6413.method_37908().method_8320(field_6414);
        if (state.isDoor()) field_6413.method_37908().method_8501(field_6414, state.method_11657(class_2533.field_11631, open));
    }

    private boolean isDoor(class_2338 pos) { return field_6413.method_37908().method_8320(pos).isDoor(); }
}
