// Stand-in for Minecraft's ServerWorld: its server and its saved-data manager.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;

    public class_3218(MinecraftServer server, class_2487 savedData) {
        super(false);
        this.server = server;
        this.persistentStateManager = new class_26(savedData);
    }

    public MinecraftServer method_8503() {
        return this.server;
    }

    public class_26 method_17983() {
        return this.persistentStateManager;
    }
}
