// Stand-in for Minecraft's CrashReportSection (class_129).
package net.minecraft;

public class class_129 {
    final String name;
    final StringBuilder details = new StringBuilder();

    class_129(String name) { this.name = name; }

    void add(String key, Object value) { details.append("\n").append(key).append(": ").append(value); }
}
