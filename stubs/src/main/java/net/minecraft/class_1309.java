// Stand-in for Minecraft's LivingEntity: what it holds in each hand.
package net.minecraft;

public class class_1309 extends class_1297 {
    private final class_1799[] hands = {class_1799.EMPTY, class_1799.EMPTY};

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_6047() {
        return this.hands[0];
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands[hand.ordinal()];
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        this.hands[hand.ordinal()] = stack;
    }
}
