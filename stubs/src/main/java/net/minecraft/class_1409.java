// Stand-in for Minecraft's MobNavigation (class_1409): walking paths, through doors when allowed.
package net.minecraft;

public class class_1409 extends class_1408 {
    public class_1409(class_1308 mob, class_1937 world) { super(mob, world); }

    @Override
    protected class_13 method_6336(int range) {
        field_6678 = new WalkNodeMaker();
        return new class_13(field_6678, range);
    }

    public void method_6363(boolean canPathThroughDoors) { field_6678.canOpenDoors = canPathThroughDoors; }
    public void method_35139(boolean canEnterOpenDoors) { field_6678.canEnterOpenDoors = canEnterOpenDoors; }
}
