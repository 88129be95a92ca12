// Stand-in for Minecraft's ItemEntity (class_1542): a dropped stack that falls.
package net.minecraft;

public class class_1542 extends class_1297 {
    class_1799 stack = class_1799.EMPTY;

    public class_1542(class_1299<class_1542> type, class_1937 world) { super(type, world); }

    public class_1799 getStack() { return stack; }
    @Override public void method_5773() { super.method_5773(); tickPhysics(0.04, 0.98); }
    @Override public String toString() { return super.toString() + " " + stack; }
}
