/*
 * Registers snail goo in the item registry as immortalsnails:snail_goo when the companion object
 * loads. registerModItems then hooks the vanilla ingredients tab so that every item in items is
 * added to it.
 */
package net.welvovik.immortalsnails.item

import net.fabricmc.fabric.api.item.v1.FabricItemSettings
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents
import net.welvovik.immortalsnails.ImmortalSnails
import net.minecraft.class_1792
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7706
import net.minecraft.class_7923

class ModItems {
    companion object {
        /**
         * Declared before items so the array holds the registered item. With the order reversed,
         * the array would hold null.
         */
        val SNAIL_GOO: class_1792 = registerItem("snail_goo", class_1792(FabricItemSettings()))

        var items = arrayOf(
            SNAIL_GOO
        );

        /**
         * Called each time the ingredients tab builds its entries, and adds the items in array
         * order.
         */
        private fun addItemsToIngredientItemGroup(entries: FabricItemGroupEntries) {
            for (item in items) {
                entries.method_45421(item)
            }
        }

        private fun registerItem(name: String, item: class_1792): class_1792 {
            return class_2378.method_10230(class_7923.field_41178, class_2960("immortalsnails", name), item);
        }

        fun registerModItems() {
            ImmortalSnails.LOGGER.info("Registering Mod Items for immortalsnails")

            // Only this call attaches items to the tab. Registry registration already happened
            // when the companion object loaded.
            ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register { entries ->
                addItemsToIngredientItemGroup(entries)
            }
        }
    }
}
