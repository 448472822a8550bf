// Stand-in for Minecraft's NbtElement: what compounds and lists hold.
package net.minecraft;

public interface class_2520 {
}
