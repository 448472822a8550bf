// Stand-in for Minecraft's InventoryScreen: only its entity drawing, kept in the context.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
        String name = entity.method_16914() ? entity.method_5797().getString() : entity.method_5864().method_5882();
        context.drawn.add("entity " + name + " size " + size);
    }
}
