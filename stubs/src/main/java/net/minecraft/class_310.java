// Stand-in for Minecraft's client: its screen, its world, and the server player it is connected as.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687 = new class_1937(true);
    public class_437 currentScreen;
    public class_3222 connection;
    final class_327 textRenderer = new class_327();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        this.currentScreen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    public void execute(Runnable task) {
        task.run();
    }
}
