// Stand-in for Minecraft's CrashReport (class_128).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_128 {
    final Throwable cause;
    final String title;
    final List<class_129> sections = new ArrayList<>();

    class_128(Throwable cause, String title) { this.cause = cause; this.title = title; }

    public static class_128 method_560(Throwable cause, String title) { return new class_128(cause, title); }

    public class_129 method_562(String name) {
        class_129 section = new class_129(name);
        sections.add(section);
        return section;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder(title);
        for (class_129 s : sections) sb.append("\n-- ").append(s.name).append(" --").append(s.details);
        return sb.toString();
    }
}
