// Stand-in for Minecraft's BirdNavigation (class_1407): flying paths through any passable block.
package net.minecraft;

public class class_1407 extends class_1408 {
    public class_1407(class_1308 mob, class_1937 world) { super(mob, world); }

    @Override
    protected class_13 method_6336(int range) {
        field_6678 = new class_6();
        return new class_13(field_6678, range);
    }

    public void method_6332(boolean canPathThroughDoors) { field_6678.canOpenDoors = canPathThroughDoors; }
    public void method_6331(boolean canEnterOpenDoors) { field_6678.canEnterOpenDoors = canEnterOpenDoors; }
}
