// Stand-in for Minecraft's BlockPos.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    public static class_2338 of(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(this.method_10263 + direction.x, this.method_10264 + direction.y, this.method_10260 + direction.z);
    }
}
