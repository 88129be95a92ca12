// Stand-in for Minecraft's PathNodeNavigator (class_13): A* over a node maker's successors, bounded in nodes visited.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

public class class_13 {
    private final class_8 nodeMaker;
    private final int range;
    private final class_9[] successors = new class_9[32];

    private record Open(class_9 node, float total) {}

    public class_13(class_8 nodeMaker, int range) {
        this.nodeMaker = nodeMaker;
        this.range = range;
    }

    /** A path from the mob's block toward the goal; it reaches the target when it ends within distance of it, else it ends at the closest node. */
    class_11 findPath(class_1922 world, class_1308 mob, class_2338 goal, float distance) {
        nodeMaker.init(world, mob);
        PriorityQueue<Open> open = new PriorityQueue<>(Comparator.<Open>comparingDouble(o -> o.total).thenComparingDouble(o -> o.node.estimate));
        class_9 start = nodeMaker.startNode();
        start.cost = 0;
        start.estimate = start.method_35494(goal);
        open.add(new Open(start, start.estimate));
        class_9 best = start;
        int visited = 0;
        while (!open.isEmpty() && visited < range) {
            class_9 node = open.poll().node;
            if (node.field_42) continue;
            node.field_42 = true;
            visited++;
            if (node.estimate < best.estimate) best = node;
            if (node.estimate <= distance) break;
            int count = nodeMaker.method_18(successors, node);
            for (int i = 0; i < count; i++) {
                class_9 next = successors[i];
                // The step costs only its distance. Minecraft's navigator also adds the
                // successor's penalty and skips successors past the follow range.
                float cost = node.cost + next.distance(node.field_40, node.field_39, node.field_38);
                if (next.field_42 || cost >= next.cost) continue;
                next.cost = cost;
                next.estimate = next.method_35494(goal);
                next.previous = node;
                open.add(new Open(next, cost + next.estimate));
            }
        }
        List<class_9> nodes = new ArrayList<>();
        for (class_9 n = best; n != null; n = n.previous) nodes.add(n);
        Collections.reverse(nodes);
        return new class_11(nodes, best.estimate <= distance);
    }
}
