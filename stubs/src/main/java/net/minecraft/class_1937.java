// Stand-in for Minecraft's World: its entities, its solid blocks and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_1937 {
    public final Map<Integer, class_1297> entities = new HashMap<>();
    public final Set<class_2338> solidBlocks = new HashSet<>();
    public final List<class_3417> sounds = new ArrayList<>();
    private final boolean isClient;

    public class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return this.isClient;
    }

    public class_1297 method_8469(int id) {
        return this.entities.get(id);
    }

    /**
     * Always true, and keyed by id, so an entity with a taken id replaces the other.
     */
    public boolean method_8649(class_1297 entity) {
        this.entities.put(entity.method_5628(), entity);
        return true;
    }

    public void method_8396(class_1657 player, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        this.sounds.add(sound);
    }
}
