// Stand-in for Minecraft's NbtWriteView: a compound an entity writes its data into.
package net.minecraft;

public class class_11362 {
    private final class_2487 nbt = new class_2487();

    public static class_11362 method_71458(class_8942 reporter) {
        return new class_11362();
    }

    public class_2487 method_71475() {
        return this.nbt;
    }
}
