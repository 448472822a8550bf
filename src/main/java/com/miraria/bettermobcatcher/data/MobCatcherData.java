/*
 * Holds one player's captured mobs as a list of compound entries plus an instant-capture flag, and
 * converts that state to and from tags. The Codec and the toCompoundTag/deserializeNBT pair use
 * the same two keys, CapturedMobs and InstantMode. The index-based accessors check bounds and do
 * nothing, or return null, when an index is out of range. Callers acting on indices sent from a
 * client must therefore handle a null entry.
 */
package com.miraria.bettermobcatcher.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

public class MobCatcherData {
    /**
     * List order is the index space used by getMob, updateMob, removeMob and the release screen.
     * Removing an entry shifts every later index down by one.
     */
    private List<class_2487> capturedMobs;
    private boolean instantMode;
    
    /**
     * These field names match the keys written by toCompoundTag, so both encodings describe the
     * same data.
     */
    public static final Codec<MobCatcherData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2487.field_25128.listOf().fieldOf("CapturedMobs").forGetter(d -> d.capturedMobs),
            Codec.BOOL.fieldOf("InstantMode").forGetter(d -> d.instantMode)
    ).apply(instance, MobCatcherData::new));
    
    public MobCatcherData() {
        this.capturedMobs = new ArrayList<>();
        this.instantMode = false;
    }
    
    public MobCatcherData(List<class_2487> capturedMobs, boolean instantMode) {
        // The list is copied, so later adds and removes here do not change the list that was
        // passed in.
        this.capturedMobs = new ArrayList<>(capturedMobs);
        this.instantMode = instantMode;
    }
    
    /**
     * New captures are appended, so they get the highest index.
     */
    public void addMob(class_2487 entityData) {
        capturedMobs.add(entityData);
    }
    
    /**
     * Returns null for any index outside 0..size-1; for example, index 3 with three stored mobs
     * gives null.
     */
    public class_2487 getMob(int index) {
        if (index >= 0 && index < capturedMobs.size()) {
            return capturedMobs.get(index);
        }
        return null;
    }
    
    public void updateMob(int index, class_2487 tag) {
        if (index >= 0 && index < capturedMobs.size()) {
            capturedMobs.set(index, tag);
        }
    }
    
    public void removeMob(int index) {
        if (index >= 0 && index < capturedMobs.size()) {
            capturedMobs.remove(index);
        }
    }
    
    public int getCapturedCount() {
        return capturedMobs.size();
    }
    
    public boolean isInstantMode() {
        return instantMode;
    }
    
    public void toggleMode() {
        this.instantMode = !this.instantMode;
    }
    
    public class_2487 toCompoundTag() {
        class_2487 nbt = new class_2487();
        class_2499 list = new class_2499();
        for (class_2487 tag : capturedMobs) {
            list.add(tag);
        }
        nbt.method_10566("CapturedMobs", list);
        nbt.method_10556("InstantMode", instantMode);
        return nbt;
    }
    
    public void deserializeNBT(class_2487 nbt) {
        // Clearing first makes a load replace the held entries instead of appending to them.
        capturedMobs.clear();
        if (nbt.method_10545("CapturedMobs")) {
            class_2499 list = nbt.method_68569("CapturedMobs");
            for (int i = 0; i < list.size(); i++) {
                // Only compound entries are kept
                if (list.method_10534(i) instanceof class_2487 compound) {
                    capturedMobs.add(compound);
                }
            }
        }
        // A missing InstantMode key falls back to false, which matches the default constructor.
        instantMode = nbt.method_10577("InstantMode").orElse(false);
    }
}
