// Stand-in for Minecraft's Path (class_11): nodes from the mob to the goal and the index of the next one.
package net.minecraft;

import java.util.List;

public class class_11 {
    private final List<class_9> nodes;
    private final boolean reachesTarget;
    private int index;

    class_11(List<class_9> nodes, boolean reachesTarget) { this.nodes = nodes; this.reachesTarget = reachesTarget; }

    public int method_38() { return nodes.size(); }
    public int method_39() { return index; }
    public boolean method_46() { return index >= nodes.size(); }
    public boolean method_21655() { return reachesTarget; }
    public class_9 method_29301() { return nodes.get(index); }
    public class_9 method_45() { return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1); }
    public class_9 method_30850() { return method_45(); }

    void setIndex(int index) { this.index = index; }
    class_9 nodeAt(int i) { return nodes.get(i); }

    @Override public String toString() { return "Path" + nodes + " at " + index + (reachesTarget ? ", reaches" : ""); }
}
