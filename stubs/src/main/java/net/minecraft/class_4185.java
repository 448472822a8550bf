// Stand-in for Minecraft's ButtonWidget and its builder: pressing it calls its action.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_7840 builder) {
        super(builder.x, builder.y, builder.width, builder.height, builder.message);
        this.onPress = builder.onPress;
    }

    public static class_7840 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void onClick() {
        this.onPress.accept(this);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final Consumer<class_4185> onPress;
        /**
         * Width and height stay 0 unless set; Minecraft's button builder starts them at 150 by 20.
         */
        private int x, y, width, height;

        private class_7840(class_2561 message, Consumer<class_4185> onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(this);
        }
    }
}
