// Stand-in for Minecraft's PacketCodecs, with a plain byte encoding of the stand-in NBT.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class class_9135 {
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.of(class_9135::writeString, class_9135::readString);
    /**
     * Uses its own tag bytes 0 to 5 in place of Minecraft's NBT format, so these bytes differ from
     * the game's.
     */
    public static final class_9139<ByteBuf, class_2487> field_48556 = class_9139.of(class_9135::write, buf -> (class_2487) read(buf));

    /**
     * Prefixes a 4-byte length with no cap, whereas Minecraft's string codec writes a VarInt
     * length and limits strings to 32767.
     */
    private static void writeString(ByteBuf buf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    private static String readString(ByteBuf buf) {
        return buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString();
    }

    private static void write(ByteBuf buf, Object value) {
        if (value instanceof class_2487 nbt) {
            buf.writeByte(0).writeInt(nbt.method_10541().size());
            for (String key : nbt.method_10541()) {
                writeString(buf, key);
                write(buf, nbt.get(key));
            }
        } else if (value instanceof class_2499 list) {
            buf.writeByte(1).writeInt(list.size());
            for (int i = 0; i < list.size(); i++) write(buf, list.method_10534(i));
        } else if (value instanceof class_2519 string) {
            writeString(buf.writeByte(2), string.value());
        } else if (value instanceof String string) {
            writeString(buf.writeByte(3), string);
        } else if (value instanceof Boolean bool) {
            buf.writeByte(4).writeBoolean(bool);
        } else {
            buf.writeByte(5).writeDouble((Double) value);
        }
    }

    private static Object read(ByteBuf buf) {
        switch (buf.readByte()) {
            case 0 -> {
                class_2487 nbt = new class_2487();
                for (int n = buf.readInt(); n > 0; n--) nbt.method_10566(readString(buf), read(buf));
                return nbt;
            }
            case 1 -> {
                class_2499 list = new class_2499();
                for (int n = buf.readInt(); n > 0; n--) list.add((class_2520) read(buf));
                return list;
            }
            case 2 -> {
                return new class_2519(readString(buf));
            }
            case 3 -> {
                return readString(buf);
            }
            case 4 -> {
                return buf.readBoolean();
            }
            default -> {
                return buf.readDouble();
            }
        }
    }
}
