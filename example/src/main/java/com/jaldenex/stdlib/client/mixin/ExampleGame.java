package com.jaldenex.stdlib.client.mixin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_2678;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_344;
import net.minecraft.class_4587;
import net.minecraft.class_634;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * An example, not part of the mod: it does the part of Fabric Loader, Mixin and the game with the
 * mod's real classes and the stand-ins from stubs/. Each line of standard input is a JSON payload
 * that the server sends on the mod's channel.
 */
public class ExampleGame {
    public static void main(String[] args) throws Exception {
        // Fabric Loader: create the main entrypoint that fabric.mod.json names and initialize it.
        JsonObject modJson = JsonParser.parseReader(new InputStreamReader(ExampleGame.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String entrypoint = modJson.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();

        // The game joins a server: the login hook runs, the server opens the channel, and the
        // client packs load, the language table taking the English strings from them.
        class_310 game = class_310.method_1551();
        game.field_1724 = new class_746(new class_634());
        game.field_1699 = new class_642(false);
        new ClientPacketListenerMixin() { }.login(new class_2678(), new CallbackInfo("handleLogin", false));
        class_2960 channel = new class_2960(CustomDataPacket.IDENTIFIER);
        ClientPlayNetworking.OPEN_CHANNELS.add(channel);
        List<class_3288> packs = new ArrayList<>();
        new ClientPackSourceMixin().loadPacks(packs::add, class_3288::new, new CallbackInfo("loadPacks", false));
        for (class_3288 pack : packs) {
            class_2561.loadLanguage(pack.resources().get().open(new class_2960("jaldenex", "lang/en_us.json")));
        }

        // The server's payloads.
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) {
                ClientPlayNetworking.receive(channel, line.getBytes(StandardCharsets.UTF_8));
            }
        }

        // The player opens the survival inventory and hovers each button; then the window title.
        InventoryScreenMixin inventory = new InventoryScreenMixin(new class_1723(), new class_1661(), class_2561.method_43473()) { };
        inventory.init(new CallbackInfo("init", false));
        for (class_344 button : inventory.widgets) {
            button.method_25394(new class_4587(), 0, 0, 0);
            button.renderTooltip(new class_4587(), 0, 0);
        }
        MinecraftMixin minecraft = new MinecraftMixin();
        Field server = MinecraftMixin.class.getDeclaredField("field_1699");
        server.setAccessible(true);
        server.set(minecraft, game.field_1699);
        CallbackInfoReturnable<String> title = new CallbackInfoReturnable<>("createTitle", true);
        minecraft.title(title);
        System.out.println("Window title: " + title.getReturnValue());
    }
}
