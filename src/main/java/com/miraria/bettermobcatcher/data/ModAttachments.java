/*
 * Registers an attachment type that holds a MobCatcherData, created empty by its no-argument
 * constructor on first access. It is saved through toCompoundTag and restored by loading the tag
 * into a fresh instance. PLAYER_DATA only resolves after ATTACHMENT_TYPES has been registered with
 * the mod event bus.
 */
package com.miraria.bettermobcatcher.data;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.attachment.IAttachmentSerializer;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "bettermobcatcher");

    /**
     * copyOnDeath carries this data over to the new player entity when a player respawns after
     * dying, so it is not reset.
     */
    public static final Supplier<AttachmentType<MobCatcherData>> PLAYER_DATA =
            ATTACHMENT_TYPES.register("player_data",
                    () -> AttachmentType.builder(MobCatcherData::new)
                            .serialize(new IAttachmentSerializer<CompoundTag, MobCatcherData>() {
                                @Override
                                public MobCatcherData read(IAttachmentHolder holder, CompoundTag tag,
                                                           HolderLookup.Provider provider) {
                                    // The holder and the lookup provider are ignored, so the
                                    // restored state depends only on the tag's contents.
                                    MobCatcherData data = new MobCatcherData();
                                    data.deserializeNBT(tag);
                                    return data;
                                }

                                @Override
                                public CompoundTag write(MobCatcherData attachment,
                                                         HolderLookup.Provider provider) {
                                    // The provider is unused here too, so the saved form matches
                                    // what deserializeNBT reads back.
                                    return attachment.toCompoundTag();
                                }
                            })
                            .copyOnDeath()
                            .build()
            );
}
