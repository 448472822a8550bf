/*
 * Asks the player to confirm capturing one entity and to give it a name, then sends that choice to
 * the server. method_25426 builds a name field prefilled with "No Name", plus Capture and Cancel
 * buttons centred on the screen. Capture sends a CaptureConfirmPayload with the entity id stored
 * at construction and the chosen name. Both buttons then pass null to method_1507.
 */
package com.miraria.bettermobcatcher.client.screen;

import com.miraria.bettermobcatcher.network.CaptureConfirmPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CaptureConfirmScreen extends class_437 {
    private final int entityId;
    private final String shortType;
    private final boolean isTamed;
    private class_342 nameField;

    public CaptureConfirmScreen(int entityId, String shortType, boolean isTamed) {
        super(class_2561.method_43470("Capture Mob"));
        this.entityId = entityId;
        this.shortType = shortType;
        this.isTamed = isTamed;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;

        this.nameField = new class_342(this.field_22793, centerX - 100, centerY - 20, 200, 20, class_2561.method_43470("Name"));
        this.nameField.method_1852("No Name");
        this.method_37063(this.nameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§aCapture"), (button) -> {
            // A blank or whitespace-only name falls back to shortType, so the payload never
            // carries an empty name; for example, "   " trims to "" and sends the type instead. An
            // untouched field sends the literal "No Name".
            String finalName = this.nameField.method_1882().trim();
            if (finalName.isEmpty()) finalName = this.shortType;

            ClientPlayNetworking.send(new CaptureConfirmPayload(this.entityId, finalName));
            this.field_22787.method_1507(null);
        }).method_46434(centerX - 100, centerY + 10, 200, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§cCancel"), (button) -> {
            this.field_22787.method_1507(null);
        }).method_46434(centerX - 100, centerY + 35, 200, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.method_52752(pGuiGraphics);
        super.method_25394(pGuiGraphics, pMouseX, pMouseY, pPartialTick);
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        // The text rows are stacked above the name field, which starts at centerY - 20: the title
        // at -70, the type at -50, and the tamed tag at -40 only when isTamed is set.
        pGuiGraphics.method_27534(this.field_22793, this.field_22785, centerX, centerY - 70, 0xFFFFFF);
        pGuiGraphics.method_27534(this.field_22793, class_2561.method_43470("§eEntity Detected: §b" + this.shortType), centerX, centerY - 50, 0xFFFFFF);
        if (this.isTamed) pGuiGraphics.method_27534(this.field_22793, class_2561.method_43470("§c[Tamed]"), centerX, centerY - 40, 0xFFFFFF);
    }

    @Override
    public boolean method_25421() { return true; }
}
