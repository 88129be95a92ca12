// Stand-in for Minecraft's PlayerManager (class_3324): the players online.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3324 {
    final List<class_3222> players = new ArrayList<>();

    public class_3222 method_14566(String name) {
        // Names match case-sensitively here, while Minecraft's lookup ignores case.
        for (class_3222 p : players) if (p.name.equals(name)) return p;
        return null;
    }

    public List<class_3222> getPlayerList() { return List.copyOf(players); }

    /** Makes the player and puts it in the world at the position. */
    public class_3222 connect(String name, class_3218 world, double x, double y, double z) {
        class_3222 player = class_1299.PLAYER.method_5883(world);
        player.name = name;
        player.method_30634(x, y, z);
        world.method_8649(player);
        players.add(player);
        return player;
    }

    public void disconnect(class_3222 player) {
        players.remove(player);
        player.method_31472();
    }
}
