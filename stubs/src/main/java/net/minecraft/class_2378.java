// Stand-in for Minecraft's Registry: values by id and ids by value.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // Registering an id again overwrites it here; the game's registry throws.
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return this.ids.get(value);
    }

    public T get(class_2960 id) {
        return this.byId.get(id);
    }
}
