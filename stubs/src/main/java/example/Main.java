// The example host: loads the mod from fabric.mod.json as Fabric Loader would, then plays one capture and release.
package example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static boolean started;

    // Creates each entrypoint that fabric.mod.json names and runs the main ones, then the client ones.
    public static synchronized void start() throws Exception {
        if (started) return;
        started = true;
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static class_1792 catcher() {
        return class_7923.field_41178.get(class_2960.method_60655("bettermobcatcher", "mob_catcher"));
    }

    // A player joins the server's overworld with the catcher in the main hand; the client plays as this player.
    public static class_3222 join(MinecraftServer server) {
        class_3222 player = new class_3222(server.method_30002());
        player.setStackInHand(class_1268.field_5808, catcher().method_7854());
        class_310.method_1551().connection = player;
        return player;
    }

    // Puts the entity into its world, the given number of blocks south of the world's origin.
    public static <T extends class_1297> T spawn(T entity, double z) {
        entity.method_5814(0.5, 0, z);
        entity.method_73183().method_8649(entity);
        return entity;
    }

    // A right-click on an entity fires the callback on the client, then on the server.
    public static class_1269 rightClick(class_3222 player, class_1268 hand, class_1297 target) {
        UseEntityCallback.EVENT.invoker().interact(player, class_310.method_1551().field_1687, hand, target, null);
        return UseEntityCallback.EVENT.invoker().interact(player, player.method_51469(), hand, target, null);
    }

    // A right-click in the air uses the held item on the server.
    public static class_1269 useInAir(class_3222 player) {
        return player.method_6047().method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
    }

    public static List<String> frame(int mouseX, int mouseY) {
        class_332 context = new class_332();
        class_310.method_1551().currentScreen.method_25394(context, mouseX, mouseY, 0.0F);
        return context.drawn;
    }

    public static class_339 widget(String label) {
        for (class_339 child : class_310.method_1551().currentScreen.children) {
            if (child.message.getString().replaceAll("§.", "").contains(label)) return child;
        }
        return null;
    }

    // Clicks the middle of the widget whose label holds the given text.
    public static boolean click(String label) {
        class_339 widget = widget(label);
        return class_310.method_1551().currentScreen.method_25402(new class_11909(widget.x + widget.width / 2.0, widget.y + widget.height / 2.0, 0), false);
    }

    public static void main(String[] args) throws Exception {
        start();
        class_1792 catcher = catcher();
        System.out.println("item " + class_7923.field_41178.method_10221(catcher) + ", max stack " + catcher.getMaxCount());
        for (class_1761 tab : List.of(class_7923.field_44687.get(class_2960.method_60655("bettermobcatcher", "mob_catcher_tab")),
                class_7923.field_44687.get(class_2960.method_60655("minecraft", "vanilla_tab")))) {
            System.out.println("tab " + class_7923.field_44687.method_10221(tab) + " \"" + tab.displayName.getString() + "\": "
                    + tab.getEntries().stream().map(item -> class_7923.field_41178.method_10221(item).toString()).toList());
        }

        class_3222 player = join(new MinecraftServer(new class_2487()));
        player.method_5814(0.5, 0, 0.5);
        rightClick(player, class_1268.field_5808, spawn(new class_1309(class_1299.COW, player.method_51469()), 3));
        System.out.println("confirm screen: " + frame(0, 0));
        ((class_342) widget("Name")).method_1852("Bessie");
        click("Capture");
        player.sneaking = true;
        useInAir(player);
        System.out.println("release screen: " + frame(0, 0));
        click("[   ]");
        class_339 row = widget("Bessie");
        System.out.println("after [Fav], hovering the row: " + frame(row.x + 1, row.y + 1));
        click("Bessie");
        System.out.println("messages: " + player.messages.stream().map(message -> message.replaceAll("§.", "")).toList());
    }
}
