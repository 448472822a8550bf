// Stand-in for Minecraft's server: one overworld, started from saved data; tasks run at once.
package net.minecraft.server;

import net.minecraft.class_2487;
import net.minecraft.class_3218;

public class MinecraftServer {
    private final class_3218 overworld;

    public MinecraftServer(class_2487 savedData) {
        this.overworld = new class_3218(this, savedData);
    }

    public class_3218 method_30002() {
        return this.overworld;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
