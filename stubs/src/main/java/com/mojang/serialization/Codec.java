// Stand-in for DataFixerUpper's Codec: encodes to and decodes from the stand-in NBT values.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2499;
import net.minecraft.class_2520;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(value -> value, value -> (Boolean) value);

    /**
     * Unlike DataFixerUpper, there is no DynamicOps or DataResult: values come back directly, and
     * these codecs' casts throw on a wrong type.
     */
    Object encode(A value);

    A decode(Object value);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) {
                return encoder.apply(value);
            }

            public A decode(Object value) {
                return decoder.apply(value);
            }
        };
    }

    default Codec<List<A>> listOf() {
        return of(values -> {
            class_2499 list = new class_2499();
            values.forEach(value -> list.add((class_2520) this.encode(value)));
            return list;
        }, value -> {
            class_2499 list = (class_2499) value;
            List<A> values = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) values.add(this.decode(list.method_10534(i)));
            return values;
        });
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> this.encode(from.apply(value)), value -> to.apply(this.decode(value)));
    }
}
