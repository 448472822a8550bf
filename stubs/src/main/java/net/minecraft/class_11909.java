// Stand-in for Minecraft's Click: where the mouse was and which button.
package net.minecraft;

public record class_11909(double comp_4798, double y, int method_74245) {
}
