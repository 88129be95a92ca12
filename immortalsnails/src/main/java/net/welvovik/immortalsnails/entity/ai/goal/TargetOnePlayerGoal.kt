/*
 * Targets only the snail's own targetPlayer: the lookup override supplies that player instead of
 * searching, and start makes it the mob's target.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1400
import net.minecraft.class_1657

class TargetOnePlayerGoal (
    mob: SnailEntity,
    private val targetUsername: String?
) : class_1400<class_1657>(mob, class_1657::class.java, false) {

    private var specificPlayer: class_1657? = null

    override fun method_18415() {
        this.field_6644 = this.specificPlayer
    }

    private fun doNotTrack(): Boolean {
        field_6660.method_5980(null)
        return false
    }

    override fun method_6264(): Boolean {
        // A mob that is not a SnailEntity never starts this goal.
        val entity = field_6660 as? SnailEntity ?: return false
        specificPlayer = entity.targetPlayer

        if (specificPlayer == null) return false
        if (!specificPlayer!!.method_5805()) return false
        // Here and on the next line, the mob's current target is cleared, not just left unset,
        // before the goal refuses to start.
        if (specificPlayer!!.method_7325()) return doNotTrack()
        if (specificPlayer!!.method_5767()) return doNotTrack()

        return true
    }

    override fun method_6269() {
        field_6660.method_5980(this.specificPlayer)
    }
}
