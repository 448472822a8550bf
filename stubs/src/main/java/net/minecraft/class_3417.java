// Stand-in for Minecraft's SoundEvents: the one sound the mod plays.
package net.minecraft;

public enum class_3417 {
    field_14627
}
