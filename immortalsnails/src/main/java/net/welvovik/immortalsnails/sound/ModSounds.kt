/*
 * Registers two sound events, immortalsnails:snail_propeller and immortalsnails:snail_pounce, in
 * the sound event registry when the companion object first loads. registerSounds only logs, and
 * calling it is what triggers that load.
 */
package net.welvovik.immortalsnails.sound

import net.welvovik.immortalsnails.ImmortalSnails
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_3414
import net.minecraft.class_7923

class ModSounds {
    companion object {
        private fun registerSoundEvent(name: String): class_3414 {
            val id: class_2960 = class_2960("immortalsnails", name)
            // One identifier serves as both the registry key and the sound event's own id.
            return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id))
        }

        val SNAIL_PROPELLER: class_3414 = registerSoundEvent("snail_propeller")
        val SNAIL_POUNCE: class_3414 = registerSoundEvent("snail_pounce")

        fun registerSounds() {
            ImmortalSnails.LOGGER.info("Registering Sounds for immortalsnails")
        }
    }
}
