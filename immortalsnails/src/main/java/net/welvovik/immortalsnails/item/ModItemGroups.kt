/*
 * Registers one creative item group as immortalsnails:immortal_snails, with a translated title.
 * Its icon is a snail goo stack, and snail goo is its only entry. The group is built when the
 * companion object first loads. registerItemGroups only logs, so calling it is what forces that
 * load.
 */
package net.welvovik.immortalsnails.item

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup
import net.welvovik.immortalsnails.ImmortalSnails
import net.minecraft.class_1761
import net.minecraft.class_1799
import net.minecraft.class_2378
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_7923

class ModItemGroups {
    companion object {
        val SNAIL_GROUP: class_1761 =
            class_2378.method_10230(
                class_7923.field_44687,
                class_2960("immortalsnails", "immortal_snails"),
                FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemgroup.immortal_snails"))
                    .method_47320 { class_1799(ModItems.SNAIL_GOO) }
                    .method_47317 { displayContext, entries ->
                        entries.method_45421(ModItems.SNAIL_GOO)
                    }
                    .method_47324()
            )

        fun registerItemGroups() {
            ImmortalSnails.LOGGER.info("Registering Item Groups for immortalsnails")
        }
    }
}
