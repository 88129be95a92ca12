// Stand-in for Fabric API's FabricDimensions: moves an entity to a world and position.
package net.fabricmc.fabric.api.dimension.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_5454;

public final class FabricDimensions {
    /**
     * Returns the same entity, unlike Fabric API, which returns a copy for non-players changing
     * world.
     */
    public static <E extends class_1297> E teleport(E entity, class_3218 destination, class_5454 target) {
        destination.teleportHere(entity, target);
        return entity;
    }
}
