// Stand-in for Minecraft's ClickableWidget: bounds, message, visible and active flags, and hover.
package net.minecraft;

public abstract class class_339 {
    public final int x, width, height;
    public int y;
    public final class_2561 message;
    public boolean field_22764 = true;
    public boolean field_22763 = true;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public boolean method_25367() {
        return this.hovered;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // The active and visible flags are ignored here, though the game's check requires both.
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    void render(class_332 context, int mouseX, int mouseY) {
        if (!this.field_22764) return;
        this.hovered = this.isMouseOver(mouseX, mouseY);
        context.method_27535(null, this.drawnText(), this.x, this.y, 0xFFFFFF);
    }

    protected class_2561 drawnText() {
        return this.message;
    }

    public void onClick() {
    }
}
