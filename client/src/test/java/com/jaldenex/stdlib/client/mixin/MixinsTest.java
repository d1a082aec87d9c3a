/*
 * Exercises each mixin by calling its injected method directly on a plain instance. The game
 * singleton from class_310.method_1551() is set up in load, OPEN_CHANNELS decides whether the
 * channel can send, and SENT collects what is sent. The cases cover the login flush thread, the
 * pack source, the inventory buttons, the window title, the player overwrite, the tab list filter
 * and the loading screen timers.
 */
package com.jaldenex.stdlib.client.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.Ordering;
import com.jaldenex.stdlib.client.JaldeNex;
import com.jaldenex.stdlib.packet.AuthPacket;
import com.jaldenex.stdlib.packet.DataPackageRequestPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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
import net.minecraft.class_5352;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class MixinsTest {
    static final class_2960 CHANNEL = new class_2960("pixlib:generic/data_packet");
    JaldeNex mod;

    @BeforeEach
    void load() {
        // Unlike JaldeNexTest, the channel starts closed here, so sends queue until a test opens
        // it. The player built on a fresh class_634 supplies the lists the tab list and loading
        // screen tests use, and singleplayer false lets inventory init add its buttons.
        ClientPlayNetworking.OPEN_CHANNELS.clear();
        ClientPlayNetworking.SENT.clear();
        class_310.method_1551().field_1724 = new class_746(new class_634());
        class_310.method_1551().singleplayer = false;
        mod = new JaldeNex();
        mod.onInitialize();
    }

    /** Mixin would bind a shadow field to the target's field; the tests set it. */
    static void shadow(Object mixin, String field, Object value) throws Exception {
        // getDeclaredField looks only at the object's own class, so the field must be declared
        // there, as lastUpdateTimestamp is on JaldeNex.
        Field shadow = mixin.getClass().getDeclaredField(field);
        shadow.setAccessible(true);
        shadow.set(mixin, value);
    }

    static class_3288 loadPack() {
        // The mixin hands packs to the consumer and builds them with class_3288::new; get(0)
        // throws if it added none.
        List<class_3288> packs = new ArrayList<>();
        new ClientPackSourceMixin().loadPacks(packs::add, class_3288::new, new CallbackInfo("loadPacks", false));
        return packs.get(0);
    }

    @Test
    void loginFlushesTheQueueOnceTheChannelOpens() throws Exception {
        mod.sendPacket(new AuthPacket("queued"));
        new ClientPacketListenerMixin() { }.login(new class_2678(), new CallbackInfo("handleLogin", false));
        // The packet was queued because the channel is closed. The thread polls every 100 ms, so
        // after 300 ms with the channel still closed nothing may have been sent.
        Thread.sleep(300);
        assertTrue(ClientPlayNetworking.SENT.isEmpty());

        ClientPlayNetworking.OPEN_CHANNELS.add(CHANNEL);
        // Waits up to 100 rounds of 50 ms, 5 s in all, for the thread to see the open channel and
        // flush the queue, leaving it empty with one copy in SENT.
        for (int i = 0; i < 100 && ClientPlayNetworking.SENT.isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertTrue(mod.getScheduledPackets().isEmpty());
        assertEquals(List.of(new AuthPacket("queued").json().toString()), ClientPlayNetworking.SENT);
    }

    @Test
    void aNewLoginEndsTheThreadStillWaitingForTheChannel() throws Exception {
        // The waiting thread is the one alive after the first login that wasn't alive before it.
        // The channel stays closed, so it is still polling.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        new ClientPacketListenerMixin() { }.login(new class_2678(), new CallbackInfo("handleLogin", false));
        Thread waiting = Thread.getAllStackTraces().keySet().stream().filter(thread -> !before.contains(thread)).findFirst().orElseThrow();
        // The second login interrupts it: its sleep throws InterruptedException and it returns,
        // and join gives it up to 1000 ms to end.
        new ClientPacketListenerMixin() { }.login(new class_2678(), new CallbackInfo("handleLogin", false));
        waiting.join(1000);
        assertFalse(waiting.isAlive());
    }

    @Test
    void packMixinHandsOnTheRequiredJaldeNexPackAtTheTop() throws Exception {
        // After the id, required flag, position and source checks, a translation differing from
        // its key shows that the lang file was read through the pack's resources.
        class_3288 pack = loadPack();
        assertEquals("jaldenex", pack.id());
        assertTrue(pack.required());
        assertEquals(class_3288.class_3289.field_14280, pack.position());
        assertEquals(class_5352.field_25348, pack.source());
        class_2561.loadLanguage(pack.resources().get().open(new class_2960("jaldenex", "lang/en_us.json")));
        assertNotEquals("jaldenex.tooltip.update", class_2561.method_43471("jaldenex.tooltip.update").getString());
        assertNotNull(pack.resources().get().open(new class_2960("jaldenex", "textures/coins/spark_background.png")));
    }

    @Test
    void inventoryButtonsDrawTheBalanceShowTooltipsAndRequestAnUpdate() throws Exception {
        class_2561.loadLanguage(loadPack().resources().get().open(new class_2960("jaldenex", "lang/en_us.json")));
        ClientPlayNetworking.OPEN_CHANNELS.add(CHANNEL);
        mod.getBalance().setSpark(12);
        mod.getBalance().setIdea(7);
        mod.getBalance().setIdeaReserved(2);

        class_310.method_1551().singleplayer = true;
        InventoryScreenMixin singleplayer = new InventoryScreenMixin(new class_1723(), new class_1661(), class_2561.method_43473()) { };
        singleplayer.init(new CallbackInfo("init", false));
        // With singleplayer true, init returns before adding any widget.
        assertTrue(singleplayer.widgets.isEmpty());

        class_310.method_1551().singleplayer = false;
        InventoryScreenMixin screen = new InventoryScreenMixin(new class_1723(), new class_1661(), class_2561.method_43473()) { };
        screen.init(new CallbackInfo("init", false));
        assertEquals(2, screen.widgets.size());
        class_344 spark = screen.widgets.get(0);
        class_344 idea = screen.widgets.get(1);
        assertEquals(new class_2960("jaldenex", "textures/coins/spark_background.png"), spark.texture);
        assertEquals(new class_2960("jaldenex", "textures/coins/idea_background.png"), idea.texture);

        spark.method_25394(new class_4587(), 0, 0, 0);
        idea.method_25394(new class_4587(), 0, 0, 0);
        // Drawing reads the balance each time: spark shows 12, and idea shows 7 with the 2
        // reserved in parentheses.
        assertEquals("12", spark.drawnText);
        assertEquals("7 (2)", idea.drawnText);

        spark.renderTooltip(new class_4587(), 1, 1);
        assertEquals(List.of("Spark: 12", "Click to update"), screen.tooltip.stream().map(class_2561::getString).toList());
        // Each tooltip replaces screen.tooltip, so this assertion sees only the idea lines.
        idea.renderTooltip(new class_4587(), 1, 1);
        assertEquals(List.of("Idea: 7 (2 reserved)", "Click to update"), screen.tooltip.stream().map(class_2561::getString).toList());

        // A timestamp of 0 puts the last request far outside the 5000 ms window, so the press
        // sends exactly one data request on the open channel.
        shadow(mod, "lastUpdateTimestamp", 0L);
        idea.press();
        assertEquals(List.of(new DataPackageRequestPacket().json().toString()), ClientPlayNetworking.SENT);
    }

    @Test
    void titleNamesTheServerKindAndTheVersion() throws Exception {
        MinecraftMixin game = new MinecraftMixin();
        CallbackInfoReturnable<String> title = new CallbackInfoReturnable<>("createTitle", true);
        // With field_1699 unset the title has no server part. A class_642 built with true adds " -
        // LAN" and one built with false adds " - Playing"; the reused callback gets its return
        // value set again on each call.
        game.title(title);
        assertEquals("JaldeNex Client (featuring 1.0.0)", title.getReturnValue());

        shadow(game, "field_1699", new class_642(true));
        game.title(title);
        assertEquals("JaldeNex Client - LAN (featuring 1.0.0)", title.getReturnValue());

        shadow(game, "field_1699", new class_642(false));
        game.title(title);
        assertEquals("JaldeNex Client - Playing (featuring 1.0.0)", title.getReturnValue());
    }

    @Test
    void playerOverwriteAnswersTrue() {
        assertTrue(new PlayerMixin().method_7338());
    }

    @Test
    void tabListDropsNpcsAndKeepsNullNames() {
        List<class_640> players = class_310.method_1551().field_1724.field_3944.players;
        class_640 nameless = new class_640(null);
        // The list holds Bob, the NPC, a null-named entry and Alice. Sorting nulls first and
        // dropping the [NPC] entry leaves the nameless one, then Alice and Bob, three in all.
        players.addAll(List.of(new class_640(class_2561.method_43470("Bob")), new class_640(class_2561.method_43470("Guard [NPC]")), nameless, new class_640(class_2561.method_43470("Alice"))));
        Ordering<class_640> byName = Ordering.natural().nullsFirst().onResultOf(info -> info.method_2971() == null ? null : info.method_2971().getString());

        List<class_640> shown = new PlayerTabOverlayMixin().render(byName, List.of());

        assertSame(nameless, shown.get(0));
        assertEquals(List.of("Alice", "Bob"), shown.subList(1, 3).stream().map(info -> info.method_2971().getString()).toList());
        assertEquals(3, shown.size());
    }

    @Test
    void loadingScreenSendsReconnectAfterEightSecondsAndClosesAfterFifteen() throws Exception {
        ReceivingLevelScreenMixin screen = new ReceivingLevelScreenMixin();
        List<String> commands = class_310.method_1551().field_1724.commands;

        // field_36368 holds the screen's start time. At 7000 ms nothing is sent; at 9000 ms two
        // ticks send reconnect only once and the screen stays open; at 15500 ms it closes.
        shadow(screen, "field_36368", System.currentTimeMillis() - 7000);
        screen.tick(new CallbackInfo("tick", false));
        assertTrue(commands.isEmpty());

        shadow(screen, "field_36368", System.currentTimeMillis() - 9000);
        screen.tick(new CallbackInfo("tick", false));
        screen.tick(new CallbackInfo("tick", false));
        assertEquals(List.of("reconnect"), commands);
        assertFalse(screen.closed);

        shadow(screen, "field_36368", System.currentTimeMillis() - 15500);
        screen.tick(new CallbackInfo("tick", false));
        assertTrue(screen.closed);
    }
}
