// Stand-in for Minecraft's PersistentState: a dirty flag the host saves by.
package net.minecraft;

public abstract class class_18 {
    boolean dirty;

    public void method_80() {
        this.dirty = true;
    }
}
