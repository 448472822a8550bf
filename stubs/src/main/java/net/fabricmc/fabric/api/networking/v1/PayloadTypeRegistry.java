// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_2540> S2C = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_2540> C2S = new PayloadTypeRegistry<>();
    public final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_2540> playS2C() {
        return S2C;
    }

    public static PayloadTypeRegistry<class_2540> playC2S() {
        return C2S;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        this.codecs.put(id, codec);
    }

    // A payload crosses the connection encoded with its registered codec into a new buffer and decoded on the other side.
    @SuppressWarnings("unchecked")
    public class_8710 cross(class_8710 payload) {
        class_9139<class_2540, class_8710> codec = (class_9139<class_2540, class_8710>) this.codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
        class_2540 buf = new class_2540();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
