// Stand-in for Minecraft's TameableEntity: a tamed flag, saved with the entity.
package net.minecraft;

public class class_1321 extends class_1309 {
    public boolean tamed;

    public class_1321(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6181() {
        return this.tamed;
    }

    @Override
    public void method_5647(class_11362 view) {
        super.method_5647(view);
        // The game writes an owner, not a Tamed flag.
        view.method_71475().method_10556("Tamed", this.tamed);
    }

    @Override
    protected void readData(class_2487 nbt) {
        super.readData(nbt);
        this.tamed = nbt.method_10577("Tamed").orElse(false);
    }
}
