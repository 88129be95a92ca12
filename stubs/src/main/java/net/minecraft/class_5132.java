// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): base values by attribute.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> values;

    class_5132(Map<class_1320, Double> values) { this.values = Map.copyOf(values); }

    boolean has(class_1320 attribute) { return values.containsKey(attribute); }
    double get(class_1320 attribute) {
        Double v = values.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    // Stand-in for DefaultAttributeContainer.Builder (class_5132.class_5133).
    public static class class_5133 {
        final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) { values.put(attribute, value); return this; }
        class_5133 add(class_1320 attribute) { return method_26868(attribute, attribute.fallback); }
        public class_5132 build() { return new class_5132(values); }
    }
}
