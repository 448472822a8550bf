// Stand-in for Minecraft's Entity: id, type, world, position, look, name, command tags and saved data.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private static final class_2350[] HORIZONTAL = {class_2350.SOUTH, class_2350.WEST, class_2350.NORTH, class_2350.EAST};
    private static int nextId;
    private int id = ++nextId;
    private final class_1299<?> type;
    protected final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch;
    public boolean sneaking;
    private class_2561 customName;
    private boolean customNameVisible;
    private final Set<String> commandTags = new LinkedHashSet<>();
    private boolean removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public int method_5628() {
        return this.id;
    }

    public void method_5838(int id) {
        this.id = id;
    }

    public class_1299<?> method_5864() {
        return this.type;
    }

    public boolean method_5805() {
        return !this.removed;
    }

    public class_1937 method_73183() {
        return this.world;
    }

    public double method_5858(class_1297 other) {
        double dx = this.x - other.x, dy = this.y - other.y, dz = this.z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_16914() {
        return this.customName != null;
    }

    public class_2561 method_5797() {
        return this.customName;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public Set<String> method_5752() {
        return this.commandTags;
    }

    public boolean method_5780(String tag) {
        return this.commandTags.add(tag);
    }

    public void method_31472() {
        this.removed = true;
        // Removal from the world map is immediate; the game marks the entity removed and lets the
        // world drop it later.
        this.world.entities.remove(this.id);
    }

    public class_2338 method_24515() {
        return class_2338.of(this.x, this.y, this.z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 method_5735() {
        return HORIZONTAL[Math.floorMod(Math.round(this.yaw / 90.0F), 4)];
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public float method_17681() {
        return this.type.width;
    }

    public float method_17682() {
        return this.type.height;
    }

    public boolean method_5715() {
        return this.sneaking;
    }

    public void method_5647(class_11362 view) {
        class_2487 nbt = view.method_71475();
        // X, Y and Z are saved as separate doubles, and the UUID and name as strings; the game
        // writes a Pos list, an int-array UUID and a text component.
        nbt.method_10582("id", class_7923.field_41177.method_10221(this.type).toString());
        nbt.method_10582("UUID", this.uuid.toString());
        nbt.method_10566("X", this.x);
        nbt.method_10566("Y", this.y);
        nbt.method_10566("Z", this.z);
        if (this.customName != null) nbt.method_10582("CustomName", this.customName.getString());
        nbt.method_10556("CustomNameVisible", this.customNameVisible);
        class_2499 tags = new class_2499();
        this.commandTags.forEach(tag -> tags.add(new class_2519(tag)));
        nbt.method_10566("Tags", tags);
    }

    // Reads back what method_5647 wrote, when the host loads an entity.
    protected void readData(class_2487 nbt) {
        nbt.method_10558("UUID").ifPresent(uuid -> this.uuid = UUID.fromString(uuid));
        this.method_5814((Double) nbt.get("X"), (Double) nbt.get("Y"), (Double) nbt.get("Z"));
        nbt.method_10558("CustomName").ifPresent(name -> this.customName = class_2561.method_43470(name));
        this.customNameVisible = nbt.method_10577("CustomNameVisible").orElse(false);
        class_2499 tags = nbt.method_68569("Tags");
        for (int i = 0; i < tags.size(); i++) this.commandTags.add(((class_2519) tags.method_10534(i)).value());
    }
}
