// Stand-in for Minecraft's PlayerEntity: its interaction range and the messages it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public double method_55755() {
        return 3.0;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        this.messages.add(message.getString());
    }
}
