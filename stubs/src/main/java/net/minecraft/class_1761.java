// Stand-in for Minecraft's ItemGroup (creative tab), with its builder and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    public final class_2561 displayName;
    public final Supplier<class_1799> icon;
    private final BiConsumer<Object, class_7704> collector;

    private class_1761(class_7913 builder) {
        this.displayName = builder.displayName;
        this.icon = builder.icon;
        this.collector = builder.collector;
    }

    // The host builds the entries from the collector, then lets the listeners for this tab's key add theirs.
    public List<class_1792> getEntries() {
        class_7704 entries = new class_7704();
        // The collector gets null where the game passes a display context.
        this.collector.accept(null, entries);
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_7923.field_44687.method_10221(this));
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.items;
    }

    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private BiConsumer<Object, class_7704> collector = (context, entries) -> {};

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(BiConsumer<Object, class_7704> collector) {
            this.collector = collector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    public static class class_7704 {
        public final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            // Duplicates are kept here; the game throws when the same stack is added twice.
            this.items.add(item);
        }
    }
}
