// Stand-in for Minecraft's NbtCompound: named values (String, Boolean, Double, compound, list) in insertion order.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 implements class_2520 {
    public static final Codec<class_2487> field_25128 = Codec.of(nbt -> nbt, value -> (class_2487) value);
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Object get(String key) {
        return this.values.get(key);
    }

    /**
     * Stores any Java object as is, where the game stores only NBT elements, so Double and Boolean
     * values here are plain boxes.
     */
    public void method_10566(String key, Object value) {
        this.values.put(key, value);
    }

    public boolean method_10545(String key) {
        return this.values.containsKey(key);
    }

    public Optional<Boolean> method_10577(String key) {
        return this.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
    }

    public void method_10556(String key, boolean value) {
        this.values.put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return this.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }

    public String method_68564(String key, String fallback) {
        return this.method_10558(key).orElse(fallback);
    }

    public void method_10582(String key, String value) {
        this.values.put(key, value);
    }

    public Optional<class_2487> method_10562(String key) {
        return this.get(key) instanceof class_2487 value ? Optional.of(value) : Optional.empty();
    }

    public class_2499 method_68569(String key) {
        return this.get(key) instanceof class_2499 value ? value : new class_2499();
    }

    public Set<String> method_10541() {
        return this.values.keySet();
    }

    public void method_10551(String key) {
        this.values.remove(key);
    }

    public void method_10543(class_2487 other) {
        this.values.putAll(other.values);
    }
}
