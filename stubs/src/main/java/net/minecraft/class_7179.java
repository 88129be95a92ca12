// Stand-in for Minecraft's Transformation (class_7179): keyframes for one property of a part.
package net.minecraft;

import org.joml.Vector3f;

public record class_7179(class_7182 target, class_7186... keyframes) {
    /** The value between keyframes[from] and keyframes[to], delta (0..1) of the way. */
    @FunctionalInterface
    public interface class_7180 {
        Vector3f apply(class_7186[] keyframes, int from, int to, float delta);
    }

    public static final class class_7181 {
        private class_7181() {}

        public static final class_7180 field_37884 = (k, from, to, delta) -> new Vector3f(k[from].target()).lerp(k[to].target(), delta);

        /** Catmull-Rom through the neighbouring keyframes. */
        public static final class_7180 field_37885 = (k, from, to, delta) -> {
            Vector3f a = k[Math.max(0, from - 1)].target(), b = k[from].target(), c = k[to].target(),
                    d = k[Math.min(k.length - 1, to + 1)].target();
            return new Vector3f(spline(delta, a.x, b.x, c.x, d.x), spline(delta, a.y, b.y, c.y, d.y), spline(delta, a.z, b.z, c.z, d.z));
        };

        private static float spline(float t, float a, float b, float c, float d) {
            return 0.5f * (2 * b + (c - a) * t + (2 * a - 5 * b + 4 * c - d) * t * t + (3 * b - a - 3 * c + d) * t * t * t);
        }
    }

    /** What a value does to a part. */
    @FunctionalInterface
    public interface class_7182 {
        void apply(class_630 part, Vector3f value);
    }

    public static final class class_7183 {
        private class_7183() {}

        public static final class_7182 field_37886 = class_630::translate;
        public static final class_7182 field_37887 = class_630::rotate;
    }

    /** The value at the given second: held before the first and after the last keyframe. */
    Vector3f sample(float seconds) {
        int from = 0;
        while (from + 1 < keyframes.length && keyframes[from + 1].timestamp() <= seconds) from++;
        int to = Math.min(from + 1, keyframes.length - 1);
        float span = keyframes[to].timestamp() - keyframes[from].timestamp();
        float delta = span <= 0f ? 0f : Math.max(0f, Math.min(1f, (seconds - keyframes[from].timestamp()) / span));
        return keyframes[to].interpolation().apply(keyframes, from, to, delta);
    }
}
