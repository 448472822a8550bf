// Stand-in for Minecraft's Screen: title, size, children, and the mouse routed to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789, field_22790;
    protected class_327 field_22793;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        this.children.clear();
        this.method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        this.children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : this.children) child.render(context, mouseX, mouseY);
    }

    public void method_52752(class_332 context) {
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0101010);
    }

    public boolean method_25421() {
        return true;
    }

    /**
     * Only the first matching child is clicked and nothing takes focus, unlike Minecraft, whose
     * screen also focuses the clicked child.
     */
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : this.children) {
            if (child.field_22764 && child.field_22763 && child.isMouseOver(click.comp_4798(), click.y())) {
                child.onClick();
                return true;
            }
        }
        return false;
    }

    /**
     * This and the next two return false here, while Minecraft's screen hands releases, drags and
     * scrolls on to its children.
     */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }
}
