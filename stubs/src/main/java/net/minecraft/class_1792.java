// Stand-in for Minecraft's Item, with its Settings and TooltipContext.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    public int getMaxCount() {
        return this.settings.maxCount;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 display, Consumer<class_2561> tooltip, class_1836 type) {
    }

    // The first solid block along the player's look from the eyes within block reach (4.5).
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
        double yaw = Math.toRadians(player.yaw);
        double pitch = Math.toRadians(player.pitch);
        double eyeY = player.y + player.method_17682() * 0.85;
        class_2338 last = class_2338.of(player.x, eyeY, player.z);
        // The fluid handling is ignored, and the look is sampled every 0.05 blocks instead of
        // traced exactly, so a ray that clips a block corner can pass it. A miss reports the last
        // sampled block, facing up.
        for (double d = 0; d <= 4.5; d += 0.05) {
            class_2338 pos = class_2338.of(player.x - Math.sin(yaw) * Math.cos(pitch) * d, eyeY - Math.sin(pitch) * d, player.z + Math.cos(yaw) * Math.cos(pitch) * d);
            if (world.solidBlocks.contains(pos)) {
                for (class_2350 side : class_2350.values()) {
                    if (pos.method_10093(side).equals(last)) return new class_3965(class_239.class_240.field_1332, pos, side);
                }
                return new class_3965(class_239.class_240.field_1332, pos, class_2350.UP);
            }
            last = pos;
        }
        return new class_3965(class_239.class_240.MISS, last, class_2350.UP);
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {
    }
}
