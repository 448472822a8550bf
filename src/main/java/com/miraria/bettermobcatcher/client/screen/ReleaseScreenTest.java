/*
 * Shows a blank screen with an empty title; render calls only method_52752 and does not call the
 * parent's render, so no widgets or text appear.
 */
package com.miraria.bettermobcatcher.client.screen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ReleaseScreenTest extends class_437 {

    public ReleaseScreenTest() {
        super(class_2561.method_43470(""));
    }

    @Override
    public void method_25394(class_332 pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
        this.method_52752(pGuiGraphics);
    }

}
