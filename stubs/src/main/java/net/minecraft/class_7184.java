// Stand-in for Minecraft's Animation (class_7184): transformations per part name over a length in seconds.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_7184 {
    private final float length;
    private final boolean looping;
    private final Map<String, List<class_7179>> bones;

    private class_7184(float length, boolean looping, Map<String, List<class_7179>> bones) {
        this.length = length; this.looping = looping; this.bones = bones;
    }

    /** Adds each part's values at that second (wrapped if looping, else held at the end), times strength. */
    void apply(class_630 root, float seconds, float strength) {
        float time = looping ? seconds % length : Math.min(seconds, length);
        bones.forEach((name, transformations) -> root.find(name).ifPresent(part -> transformations.forEach(
                t -> t.target().apply(part, t.sample(time).mul(strength)))));
    }

    public static final class class_7185 {
        private final float length;
        private boolean looping;
        private final Map<String, List<class_7179>> bones = new LinkedHashMap<>();

        private class_7185(float length) { this.length = length; }

        public static class_7185 method_41818(float length) { return new class_7185(length); }

        public class_7185 method_41817() { looping = true; return this; }

        public class_7185 method_41820(String part, class_7179 transformation) {
            bones.computeIfAbsent(part, p -> new ArrayList<>()).add(transformation);
            return this;
        }

        public class_7184 method_41821() { return new class_7184(length, looping, new LinkedHashMap<>(bones)); }
    }
}
