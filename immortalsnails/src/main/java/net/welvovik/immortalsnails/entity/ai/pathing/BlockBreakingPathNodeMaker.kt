/*
 * Supplies node typing and neighbour expansion for the block-breaking navigation. A position's
 * default type depends only on whether method_26215 or method_45474 is true for its block state.
 * Each node expands to up to 14 nearby positions fetched through method_13, in a fixed order. It
 * adds no state of its own beyond what class_6 keeps.
 */
package net.welvovik.immortalsnails.entity.ai.pathing

import net.minecraft.class_1308
import net.minecraft.class_1922
import net.minecraft.class_2338
import net.minecraft.class_6
import net.minecraft.class_7
import net.minecraft.class_9

class BlockBreakingPathNodeMaker : class_6() {

    // Solid blocks count as walkable, air and replaceable blocks as open
    override fun method_25(world: class_1922, x: Int, y: Int, z: Int, mob: class_1308): class_7 {
        val blockPos = class_2338(x, y, z)
        val blockState = world.method_8320(blockPos)
        super.method_25(world, x, y, z, mob)
        return if (!(blockState.method_26215() || blockState.method_45474())) {
            class_7.field_12
        } else {
            class_7.field_7
        }
    }

    /**
     * Writes accepted nodes into successors starting at index 0 and returns how many it wrote,
     * never more than 14. The array must therefore have room for 14 entries. A position is skipped
     * when method_13 gives null or when its field_42 flag is set.
     */
    override fun method_18(successors: Array<class_9?>, node: class_9): Int {
        var pathNode: class_9?
        var i = 0
        val x = node.field_40;
        val y = node.field_39;
        val z = node.field_38;
        // The first six checks are the face neighbours, in order z+1, z-1, x+1, x-1, y+1, y-1. So
        // straight moves always take the lowest indices.
        pathNode = method_13(x, y, z + 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y, z - 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x + 1, y, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x - 1, y, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y + 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y - 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        // The remaining eight checks pair a one-block height change with one step along x or z.
        // Steps diagonal in both x and z on the same level are never produced.
        pathNode = method_13(x + 1, y + 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x - 1, y + 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y + 1, z + 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y + 1, z - 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x + 1, y - 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x - 1, y - 1, z)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y - 1, z + 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }
        pathNode = method_13(x, y - 1, z - 1)
        if (pathNode != null && !pathNode.field_42) {
            successors[i++] = pathNode
        }

        // Only accepted positions are counted. For example, if 4 of the 14 are null or flagged, 10
        // is returned and only indices 0 to 9 are written. The rest of the array is left as it
        // was.
        return i
    }
}
