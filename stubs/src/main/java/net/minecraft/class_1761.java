// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab whose entries come from its collector and the modify-entries listeners.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    final class_2561 displayName;
    final Supplier<class_1799> icon;
    final class_7914 entries;

    class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entries) {
        this.displayName = displayName; this.icon = icon; this.entries = entries;
    }

    public class_2561 getDisplayName() { return displayName; }
    public class_1799 getIcon() { return icon.get(); }

    /** The stacks the tab shows: its own entries, then those that ItemGroupEvents listeners add. */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries collected = new net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries(stacks);
        entries.accept(new class_8128(), collected);
        class_2960 id = class_7923.field_44687.getId(this);
        if (id != null) {
            net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents.modifyEntriesEvent(new class_5321<>(class_7923.field_44687.key.value, id)).invoker().modifyEntries(collected);
        }
        return stacks;
    }

    // Stand-in for ItemGroup.Builder (class_1761.class_7913).
    public static class class_7913 {
        class_2561 displayName = class_2561.method_43470("");
        Supplier<class_1799> icon = () -> class_1799.EMPTY;
        class_7914 entries = (context, e) -> {};

        public class_7913() {}
        public class_7913 method_47321(class_2561 name) { displayName = name; return this; }
        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47317(class_7914 entries) { this.entries = entries; return this; }
        public class_1761 method_47324() { return new class_1761(displayName, icon, entries); }
    }

    // Stand-in for ItemGroup.EntryCollector (class_1761.class_7914).
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // Stand-in for ItemGroup.Entries (class_1761.class_7704).
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    // Stand-in for ItemGroup.DisplayContext (class_1761.class_8128).
    public static class class_8128 {}
}
