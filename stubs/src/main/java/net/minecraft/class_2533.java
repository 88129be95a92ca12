// Stand-in for Minecraft's TrapdoorBlock (class_2533), whose OPEN property doors share.
package net.minecraft;

public class class_2533 extends class_2248 {
    public static final class_2746 field_11631 = new class_2746("open");

    class_2533(String name) { super(name, true, true); }
}
