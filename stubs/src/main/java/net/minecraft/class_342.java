// Stand-in for Minecraft's TextFieldWidget: its text, and a listener told of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> listener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        // Keeps any text whole and unfiltered; Minecraft's text field first cuts it to its maximum
        // length.
        this.text = text;
        if (this.listener != null) this.listener.accept(text);
    }

    public String method_1882() {
        return this.text;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    @Override
    protected class_2561 drawnText() {
        return class_2561.method_43470(this.text);
    }
}
