/*
 * Implements the catcher item's server-side capture and release. handleInteraction either captures
 * the target at once in instant mode, or sends the client an OpenCaptureScreenPayload so a name
 * can be chosen first; a CaptureConfirmPayload then leads to captureEntity. Sneak-using the item
 * sends the player's whole stored collection for the release screen, and a ReleaseMobPayload index
 * leads to releaseEntity. releaseEntity rebuilds the entity from its saved tag and drops that
 * entry only if an entity was built. Each change to stored data is followed by method_80 on the
 * shared state.
 */
package com.miraria.bettermobcatcher.item;

import com.miraria.bettermobcatcher.data.MobCatcherData;
import com.miraria.bettermobcatcher.data.MobCatcherState;
import com.miraria.bettermobcatcher.network.OpenCaptureScreenPayload;
import com.miraria.bettermobcatcher.network.OpenReleaseScreenPayload;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10712;
import net.minecraft.class_11362;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_8942;

public class MobCatcherItem extends class_1792 {
    
    public MobCatcherItem(class_1792.class_1793 properties) {
        super(properties);
    }
    
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 player, class_1309 interactionTarget, class_1268 usedHand) {
        // Does no work here; entity capture goes through the static handleInteraction, which takes
        // the server player.
        return class_1269.field_5811;
    }
    
    public static void handleInteraction(class_3222 player, class_1799 stack, class_1309 target) {
        // Sneaking players and player targets are ignored.
        if (player.method_5715()) return;
        if (target instanceof class_1657) return;
        
        MobCatcherState state = MobCatcherState.getServerState(player.method_51469());
        MobCatcherData data = state.getPlayerData(player);
        boolean isInstant = data.isInstantMode();
        
        if (isInstant) {
            // An existing custom name becomes the capture name; otherwise a readable name is built
            // from the type's description id.
            String name = target.method_16914() ? target.method_5797().getString() : formatEntityName(target.method_5864().method_5882());
            captureEntity(player.method_51469(), player, target, name);
        } else {
            String shortType = formatEntityName(target.method_5864().method_5882());
            
            // Tamed status is only true for tamable mobs that report being tamed, and it is sent
            // to the client for its screen.
            boolean isTamed = (target instanceof class_1321 tamable) && tamable.method_6181();
            
            ServerPlayNetworking.send(player, new OpenCaptureScreenPayload(
                    target.method_5628(),
                    shortType,
                    isTamed
            ));
        }
    }
    
    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 usedHand) {
        // Only the sneaking use opens the release menu. The snapshot is sent from the server side
        // only, but both sides return the same result.
        if (player.method_5715()) {
            if (!level.method_8608()) {
                MobCatcherState state = MobCatcherState.getServerState((class_3218) player.method_73183());
                MobCatcherData data = state.getPlayerData(player);
                // The whole collection is sent as one tag, and its list order defines the indices
                // the client sends back.
                ServerPlayNetworking.send((class_3222) player, new OpenReleaseScreenPayload(data.toCompoundTag()));
            }
            return class_1269.field_5812;
        }
        
        return class_1269.field_5811;
    }
    
    public static void captureEntity(class_3218 level, class_1657 player, class_1297 target, String customName) {
        // Renames the entity only when the chosen name differs from the generated type name. For
        // example, entity.minecraft.zombie named Zombie stays unnamed, while Bob is set and made
        // visible.
        if (!customName.equals(formatEntityName(target.method_5864().method_5882()))) {
            target.method_5665(class_2561.method_43470(customName));
            target.method_5880(true);
        }
        
        class_2487 entityData = new class_2487();
        // The entity is written into this output, and the result is merged into entityData.
        class_11362 output = class_11362.method_71458(class_8942.field_60348);
        target.method_5647(output);
        entityData.method_10543(output.method_71475());
        
        // Inject ID
        entityData.method_10582("id", class_7923.field_41177.method_10221(target.method_5864()).toString());
        
        // Each stored entry holds the entity tag, the name shown in lists, the type's registry id
        // and the favourite flag.
        class_2487 entry = new class_2487();
        entry.method_10566("EntityData", entityData);
        entry.method_10582("DisplayName", customName);
        entry.method_10582("EntityType", class_7923.field_41177.method_10221(target.method_5864()).toString());
        
        // While in the world, the favourite mark is the string MobCatcherFavorited on the entity;
        // in the stored entry it is a boolean. releaseEntity turns the boolean back into the
        // string.
        boolean isFavorited = target.method_5752().contains("MobCatcherFavorited");
        entry.method_10556("Favorited", isFavorited);
        
        MobCatcherState state = MobCatcherState.getServerState((class_3218) player.method_73183());
        MobCatcherData data = state.getPlayerData(player);
        data.addMob(entry);
        // Marks the shared state changed so the new entry is saved.
        state.method_80();
        
        // The entity is removed only after its data has been stored.
        target.method_31472();
        
        level.method_8396(null, player.method_24515(),
                class_3417.field_14627, class_3419.field_15248, 1.0F, 1.0F);
        player.method_7353(class_2561.method_43470(class_124.field_1060 + "Captured: " + customName), false);
    }
    /**
     * An out-of-range index returns early through getMob's null.
     */
    public static void releaseEntity(class_3218 level, class_1657 player, int index) {
        MobCatcherState state = MobCatcherState.getServerState((class_3218) player.method_73183());
        MobCatcherData data = state.getPlayerData(player);
        class_2487 entry = data.getMob(index);
        if (entry == null) return;
        
        if (entry.method_10545("EntityData")) {
            class_2487 entityData = entry.method_10562("EntityData").orElse(new class_2487());
            // Removing UUID from the saved tag keeps the spawned entity from taking the UUID
            // recorded at capture.
            entityData.method_10551("UUID");
            
            class_1297 entity = class_1299.method_71371(
                    entityData, level, class_3730.field_52444, e -> e
            );

            // If no entity is built, nothing spawns and the entry stays stored.
            if (entity != null) {
                if (entry.method_10577("Favorited").orElse(false)) {
                    entity.method_5780("MobCatcherFavorited");
                }
                
                // Spawn on the targeted block face, or in front of the player
                class_3965 hitResult = method_7872(level, player, class_3959.class_242.field_1348);
                if (hitResult.method_17783() == class_239.class_240.field_1332) {
                    // Places the mob in the block next to the hit face, centred horizontally. A
                    // hit on the top of block (10,64,-3) spawns it at (10.5,65,-2.5).
                    class_2338 pos = hitResult.method_17777().method_10093(hitResult.method_17780());
                    entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                } else {
                    // With no block hit, it uses the block next to the player's position in the
                    // direction given by method_5735.
                    class_2338 pos = player.method_24515().method_10093(player.method_5735());
                    entity.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                }
                
                level.method_8649(entity);
                player.method_7353(class_2561.method_43470(class_124.field_1054 + "Released: " + entry.method_68564("DisplayName", "Unknown")), false);
                // Removal happens after the spawn, so later entries each move down one index for
                // the next request.
                data.removeMob(index);
                state.method_80();
            }
        }
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 display,
                             Consumer<class_2561> tooltipComponents, class_1836 isAdvanced) {
        super.method_67187(stack, context, display, tooltipComponents, isAdvanced);
        tooltipComponents.accept(class_2561.method_43470(class_124.field_1080 + "Bound to your soul."));
        tooltipComponents.accept(class_2561.method_43470(class_124.field_1063 + "Shift + Right-Click to open menu"));
        tooltipComponents.accept(class_2561.method_43470(class_124.field_1076 + "By Tobren"));
    }
    
    /**
     * Takes the last segment after any dot or colon, splits it on underscores and capitalises each
     * word, so entity.minecraft.iron_golem becomes Iron Golem. Empty words from doubled
     * underscores are skipped.
     */
    public static String formatEntityName(String descriptionId) {
        String[] parts = descriptionId.split("[.:]");
        String raw = parts[parts.length - 1];
        String[] words = raw.split("_");
        StringBuilder result = new StringBuilder();
        for (String word : words) {
            if (word.length() > 0) {
                result.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
            }
        }
        return result.toString().trim();
    }
}
