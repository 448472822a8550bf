// Stand-in for DataFixerUpper's RecordCodecBuilder: a codec of a record as a compound of named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.class_2487;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void write(class_2487 nbt, O value) {
        nbt.method_10566(this.field.name(), this.field.codec().encode(this.getter.apply(value)));
    }

    private F read(class_2487 nbt) {
        return this.field.codec().decode(nbt.get(this.field.name()));
    }

    public static class Instance<O> {
        /**
         * Only two fields can be grouped here, whereas DataFixerUpper's Instance.group has
         * overloads for one to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return Codec.of(value -> {
                class_2487 nbt = new class_2487();
                this.f1.write(nbt, value);
                this.f2.write(nbt, value);
                return nbt;
            }, value -> constructor.apply(this.f1.read((class_2487) value), this.f2.read((class_2487) value)));
        }
    }
}
