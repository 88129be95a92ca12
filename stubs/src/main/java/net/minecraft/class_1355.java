// Stand-in for Minecraft's GoalSelector (class_1355): goals in priority order, run side by side.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;
        Entry(int priority, class_1352 goal) { this.priority = priority; this.goal = goal; }
    }

    private final List<Entry> entries = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        int i = 0;
        while (i < entries.size() && entries.get(i).priority <= priority) i++;
        entries.add(i, new Entry(priority, goal));
    }

    /** A running goal stops when it should not continue, else ticks; a goal not running starts when it can (and ticks from the next tick). */
    void tick() {
        // With no control conflicts, every goal that can start runs here, unlike Minecraft's
        // priority-based exclusion.
        for (Entry e : entries) {
            if (e.running) {
                if (e.goal.method_6266()) {
                    e.goal.method_6268();
                } else {
                    e.running = false;
                    e.goal.method_6270();
                }
            } else if (e.goal.method_6264()) {
                e.running = true;
                e.goal.method_6269();
            }
        }
    }
}
