/*
 * Static helpers for comparing doubles within a tolerance and for turning a block position into a
 * point.
 */
package net.welvovik.immortalsnails

import kotlin.math.abs
import net.minecraft.class_2338
import net.minecraft.class_243

class Helper {
    companion object {
        fun roughlyEquals(a: Double, b: Double, epsilon: Double): Boolean {
            // The bound is strict, so a difference exactly equal to epsilon does not count as
            // equal.
            return abs(a - b) < epsilon
        }

        fun blockPosToEntityPos(pos: class_2338): class_243 {
            // Adds 0.5 to the first and third coordinates and 1 to the second: (3, 64, -2) becomes
            // (3.5, 65.0, -1.5).
            return class_243(pos.method_10263() + 0.5, pos.method_10264().toDouble()+1, pos.method_10260() + 0.5)
        }
    }
}
