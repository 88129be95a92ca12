/*
 * Sets blocks in the class_3481.field_15487 tag around the snail: open at the snail's own block
 * position and closed directly below it. method_6264 fires only when one of those two blocks needs
 * changing. method_6269 and method_6268 both apply the same change by writing a new block state to
 * the world.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1352
import net.minecraft.class_2338
import net.minecraft.class_2533
import net.minecraft.class_2680
import net.minecraft.class_3481

class SnailHandleTrapdoorGoal(private var mob: SnailEntity) : class_1352() {
    override fun method_6264(): Boolean {
        // Later calls use method_37908()!!, relying on a world being present.
        if(mob.method_37908() == null) return false
        val pos = mob.method_24515()
        // The open check runs only after isTrapdoor, because reading the class_2533.field_11631
        // property from a state that lacks it fails.
        if(isTrapdoor(pos)) {
            if(!isTrapdoorOpen(pos)) return true
        }

        val below = mob.method_24515().method_10074()
        if(isTrapdoor(below)) {
            if (isTrapdoorOpen(below)) return true
        }

        return false
    }

    override fun method_6269() {
        // open this position (if trapdoor)
        val pos = mob.method_24515()
        // Example: a closed trapdoor at the snail's block and an open one below are both changed
        // by a single call. A block outside the tag is left untouched.
        handlePotentialTrapdoor(pos, true)

        // close position below (if trapdoor)
        val below = mob.method_24515().method_10074()
        handlePotentialTrapdoor(below, false)
    }

    /**
     * Reapplies on every call, so a trapdoor that gets switched back while the goal runs is set
     * again.
     */
    override fun method_6268() {
        method_6269()
    }

    private fun isTrapdoor(blockPos: class_2338): Boolean {
        val blockState = getBlockState(blockPos)
        return blockState.method_26164(class_3481.field_15487)
    }

    private fun isTrapdoorOpen(blockPos: class_2338): Boolean {
        val blockState = getBlockState(blockPos)
        return blockState.method_11654(class_2533.field_11631)
    }

    private fun handlePotentialTrapdoor(blockPos: class_2338, open: Boolean) {
        val blockState = getBlockState(blockPos)
        // The state is written even when the trapdoor already has the wanted value.
        if (blockState.method_26164(class_3481.field_15487)) {
            mob.method_37908()!!.method_8501(blockPos, blockState.method_11657(class_2533.field_11631, open))
        }
    }

    private fun getBlockState(blockPos: class_2338): class_2680 {
        return mob.method_37908()!!.method_8320(blockPos)
    }
}
