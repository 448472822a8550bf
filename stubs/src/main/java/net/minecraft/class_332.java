// Stand-in for Minecraft's DrawContext: keeps what was drawn, colour codes left out, so the host can read the screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        this.method_27535(textRenderer, text, centerX, y, color);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        this.drawn.add(text.getString().replaceAll("§.", ""));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        this.drawn.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2);
    }
}
