// Stand-in for Minecraft's Formatting: the colour codes the mod uses.
package net.minecraft;

public enum class_124 {
    field_1060('a'), field_1054('e'), field_1080('7'), field_1063('8'), field_1076('d');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + this.code;
    }
}
