// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_2499 implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    public int size() {
        return this.elements.size();
    }

    public boolean add(class_2520 element) {
        return this.elements.add(element);
    }

    public class_2520 method_10534(int index) {
        return this.elements.get(index);
    }

    public Optional<class_2487> method_10602(int index) {
        return this.elements.get(index) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }
}
