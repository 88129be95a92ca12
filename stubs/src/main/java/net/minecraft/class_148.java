// Stand-in for Minecraft's CrashException (class_148).
package net.minecraft;

public class class_148 extends RuntimeException {
    public class_148(class_128 report) { super(report.toString(), report.cause); }
}
