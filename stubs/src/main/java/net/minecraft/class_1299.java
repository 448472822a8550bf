// Stand-in for Minecraft's EntityType: translation key, size and factory, and a few vanilla types for the host.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1309> COW = register("cow", 0.9F, 1.4F, class_1309::new);
    public static final class_1299<class_1309> IRON_GOLEM = register("iron_golem", 1.4F, 2.7F, class_1309::new);
    public static final class_1299<class_1321> WOLF = register("wolf", 0.6F, 0.85F, class_1321::new);
    public static final class_1299<class_1297> MINECART = register("minecart", 0.98F, 0.7F, class_1297::new);
    public static final class_1299<class_3222> PLAYER = register("player", 0.6F, 1.8F, (type, world) -> null);

    private final String translationKey;
    final float width, height;
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    private class_1299(String translationKey, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        this.translationKey = translationKey;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String id, float width, float height, BiFunction<class_1299<T>, class_1937, T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", id), new class_1299<>("entity.minecraft." + id, width, height, factory));
    }

    public String method_5882() {
        return this.translationKey;
    }

    private T create(class_1937 world) {
        return this.factory.apply(this, world);
    }

    // Creates the entity of the data's "id" in the world and reads the data back into it; null for an unknown id.
    public static class_1297 method_71371(class_2487 nbt, class_1937 world, class_3730 reason, Function<class_1297, class_1297> after) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(nbt.method_68564("id", "")));
        class_1297 entity = type == null ? null : type.create(world);
        if (entity == null) return null;
        entity.readData(nbt);
        // Passengers in the data are not loaded here, while the game also loads each passenger and
        // passes it through the function.
        return after.apply(entity);
    }
}
