/*
 * Makes a mob follow paths built by a node maker that treats solid blocks as walkable. Every 61st
 * call of method_6339 it also breaks blocks along the way. method_6336 creates that node maker and
 * hands it to the navigator. The tick counter is the only state kept between calls.
 */
package net.welvovik.immortalsnails.entity.ai.pathing

import net.minecraft.class_13
import net.minecraft.class_1308
import net.minecraft.class_1407
import net.minecraft.class_1937
import net.minecraft.class_9

class BlockBreakingNavigation(mobEntity: class_1308, world: class_1937?) : class_1407(mobEntity, world) {
    private var mobEntity: class_1308
    private var miningCounter = 0;
    private val miningDelay = 60

    init {
        this.mobEntity = mobEntity
    }

    override fun method_6336(range: Int): class_13 {
        // Assigning field_6678 first means the superclass field and the new navigator hold the
        // same node maker instance.
        field_6678 = BlockBreakingPathNodeMaker()
        return BlockBreakingPathNodeNavigator(field_6678, range)
    }

    override fun method_6339() {
        super.method_6339()
        // The counter climbs from 0 to 60 before mining. So with miningDelay 60, blocks break on
        // call 61, and the count then restarts at 0.
        if (miningCounter >= miningDelay) {
            mineBlocks()
            miningCounter = 0
        } else {
            miningCounter++
        }
    }

    // Breaks the two blocks at the mob's position, at the current path node and at the last path node
    private fun mineBlocks() {
        val snailBlock = mobEntity.method_24515()
        field_6677.method_22352(snailBlock, true)
        field_6677.method_22352(snailBlock.method_10084(), true)
        val path = field_6681
        // At least one node must follow the current one. For length 5, index 3 passes (4 < 5) and
        // index 4 fails (5 < 5). In that case only the mob's own two blocks were broken.
        if (path != null && path.method_38() > 0 && path.method_39() + 1 < path.method_38()) {
            val node = path.method_29301()
            val nodeBlockPos = node.method_22879()
            field_6677.method_22352(nodeBlockPos, true)
            field_6677.method_22352(nodeBlockPos.method_10084(), true)
            if (path.method_30850() == null)
                return
            val lastNode: class_9 = path.method_30850()!!
            val lastNodeBlockPos = lastNode.method_22879()
            field_6677.method_22352(lastNodeBlockPos, true)
            field_6677.method_22352(lastNodeBlockPos.method_10084(), true)
        }
    }
}
