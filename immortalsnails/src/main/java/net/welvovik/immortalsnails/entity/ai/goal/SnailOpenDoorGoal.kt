package net.welvovik.immortalsnails.entity.ai.goal

import net.welvovik.immortalsnails.entity.custom.SnailEntity
import net.minecraft.class_1343
import net.minecraft.class_2248

// door goal that only runs while the mob is walking, and breaks the door after it has been reopened a few times
class SnailOpenDoorGoal(mob: SnailEntity?) : class_1343(mob) {
    /**
     * Set to 1 when the door is first opened; each time it is found closed again it is reopened
     * and counted, and at 4 it is broken.
     */
    private var doorOpenCounter = 0
    override fun method_6264(): Boolean {
        if((this.field_6413 as SnailEntity).isFlying) return false
        return super.method_6264()
    }
    override fun method_6269() {
        super.method_6269()
        super.method_19995(true)
        doorOpenCounter = 1
    }

    override fun method_6266(): Boolean {
        return !((this.field_6413 as SnailEntity).isFlying) && super.method_6266() && doorOpenCounter < 4
    }

    override fun method_6268() {
        super.method_6268()
        if(!super.method_6256()) {
            super.method_19995(true)
            doorOpenCounter += 1
        }
        if(doorOpenCounter >= 4) {
            // Plays the door-break event followed by the block-break particle event for the door's
            // state, then removes the door.
            this.field_6413.method_37908().method_20290(1021, field_6414, 0)
            this.field_6413.method_37908().method_20290(2001, field_6414,
                class_2248.method_9507(this.field_6413.method_37908().method_8320(field_6414)))
            this.field_6413.method_37908().method_8650(field_6414, false)
        }
    }
}
