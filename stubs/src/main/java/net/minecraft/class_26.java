// Stand-in for Minecraft's PersistentStateManager: one state per type, loaded from and saved through its codec.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Map<class_10741<?>, class_18> states = new LinkedHashMap<>();
    private final class_2487 saved;

    public class_26(class_2487 saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) this.states.computeIfAbsent(type, key -> this.saved.method_10545(type.id()) ? type.codec().decode(this.saved.get(type.id())) : type.constructor().get());
    }

    // Writes each changed state into the saved data and hands back a copy of it, as it would stand on disk.
    @SuppressWarnings("unchecked")
    public class_2487 save() {
        this.states.forEach((type, state) -> {
            if (state.dirty) this.saved.method_10566(type.id(), ((class_10741<class_18>) type).codec().encode(state));
            state.dirty = false;
        });
        class_2540 buf = new class_2540();
        class_9135.field_48556.encode(buf, this.saved);
        return class_9135.field_48556.decode(buf);
    }
}
