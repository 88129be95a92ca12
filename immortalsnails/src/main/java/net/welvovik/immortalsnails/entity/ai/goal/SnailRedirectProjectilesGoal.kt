/*
 * On every start check, the snail collects class_1676 entities within 3.5 blocks (squared distance
 * under 12.25). When the task starts, it relaunches each one whose owner is a class_1309 back
 * toward that owner. The goal never continues, and stop empties the list.
 */
package net.welvovik.immortalsnails.entity.ai.goal

import kotlin.math.sqrt
import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1309
import net.minecraft.class_1352
import net.minecraft.class_1676
import net.minecraft.class_3218

class SnailRedirectProjectilesGoal(private var mob: SnailEntity) : class_1352() {

    var projectiles: List<class_1676> = emptyList()

    override fun method_6264(): Boolean {
        if (mob.method_37908() !is class_3218) return false

        val world = mob.method_37908()
        val searchBox = mob.method_5829().method_1009(3.0, 3.0, 3.0)
        projectiles = world.method_8390(class_1676::class.java, searchBox) { it.method_5858(mob) < 12.25 }

        return projectiles.isNotEmpty()
    }

    override fun method_6269() {
        // Send each projectile back towards whoever fired it
        for (projectile: class_1676 in projectiles) {
            if (projectile.method_24921() != null && projectile.method_24921() is class_1309) {
                val target = projectile.method_24921() as class_1309
                val dx = target.method_23317() - mob.method_23317()
                // The vertical offset runs from the projectile's own height to a third of the way
                // up the owner, while the horizontal offsets are measured from the snail.
                val dy = target.method_23323(0.3333333333333333) - projectile.method_23318()
                val dz = target.method_23321() - mob.method_23321()
                val horizontalDistance = sqrt(dx * dx + dz * dz)

                // Adds 0.2 per block of horizontal distance to aim higher; for example, an owner
                // 10 blocks away raises dy by 2. The projectile is launched at 1.6 with zero
                // spread.
                projectile.method_7485(dx, dy + horizontalDistance * 0.2, dz, 1.6f, 0.0f)
            }
        }
    }

    override fun method_6266(): Boolean {
        return false
    }

    override fun method_6270() {
        projectiles = emptyList()
    }
}
