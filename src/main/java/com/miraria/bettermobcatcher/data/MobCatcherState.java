/*
 * Keeps every player's MobCatcherData in one saved state keyed by player UUID. It maps that state
 * to and from a tag holding a players compound whose keys are UUID strings. getServerState reaches
 * the storage through the server rather than through the passed level, so players in any level
 * share one instance. Callers get per-player data, change it, and then call method_80 on the
 * state.
 */
package com.miraria.bettermobcatcher.data;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_4284;

public class MobCatcherState extends class_18 {
    /**
     * Entries are created on demand by getPlayerData, so a player appears here only after first
     * use.
     */
    private final Map<UUID, MobCatcherData> playerData = new HashMap<>();

    public static MobCatcherState create() {
        return new MobCatcherState();
    }

    public static MobCatcherState load(class_2487 tag) {
        MobCatcherState state = create();
        // A missing players tag yields an empty state.
        class_2487 playersTag = tag.method_10562("players").orElse(new class_2487());

        for (String key : playersTag.method_10541()) {
            try {
                // A key that is not a valid UUID throws here, and the catch below drops that
                // entry.
                UUID uuid = UUID.fromString(key);
                MobCatcherData data = new MobCatcherData();
                data.deserializeNBT(playersTag.method_10562(key).orElse(new class_2487()));
                state.playerData.put(uuid, data);
            } catch (Exception e) {
                // Malformed player entries are skipped
            }
        }
        return state;
    }

    public class_2487 save() {
        class_2487 tag = new class_2487();
        class_2487 playersTag = new class_2487();
        for (Map.Entry<UUID, MobCatcherData> entry : playerData.entrySet()) {
            playersTag.method_10566(entry.getKey().toString(), entry.getValue().toCompoundTag());
        }
        tag.method_10566("players", playersTag);
        return tag;
    }

    public MobCatcherData getPlayerData(class_1657 player) {
        // Creates and stores empty data the first time a player is seen. That new entry is only
        // written out after something calls method_80.
        return playerData.computeIfAbsent(player.method_5667(), k -> new MobCatcherData());
    }
    
    /**
     * Wraps the tag codec: decoding runs load and encoding runs save.
     */
    public static final Codec<MobCatcherState> CODEC = class_2487.field_25128
            .xmap(MobCatcherState::load, MobCatcherState::save);
    
    /**
     * Combines the storage id, the factory for a fresh state and CODEC. getServerState uses this
     * to look up the state or create it.
     */
    public static final class_10741<MobCatcherState> TYPE = new class_10741<>(
            "bettermobcatcher_state",
            MobCatcherState::create,
            CODEC,
            class_4284.field_45077
    );

    public static MobCatcherState getServerState(class_3218 serverLevel) {
        return serverLevel.method_8503().method_30002().method_17983().method_17924(TYPE);
    }
}
