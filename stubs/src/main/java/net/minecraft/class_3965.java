// Stand-in for Minecraft's BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
    final class_2338 pos;
    final boolean missed;

    class_3965(class_2338 pos, boolean missed) { this.pos = pos; this.missed = missed; }

    public class_2338 method_17777() { return pos; }

    @Override public class_240 method_17783() { return missed ? class_240.field_1333 : class_240.field_1332; }
}
