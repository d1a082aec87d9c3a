package com.jaldenex.stdlib.client.mixin;

import com.jaldenex.stdlib.client.JaldeNex;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2678;
import net.minecraft.class_2960;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
    @Unique
    private static Thread channelWait;

    /**
     * A new thread is started on each login, so the game thread isn't blocked while waiting for
     * the channel. It interrupts the thread of the last login, whose queue it flushes in its place.
     */
    @Inject(at = @At("RETURN"), method = "handleLogin")
    void login(class_2678 clientboundLoginPacket, CallbackInfo ci) {
        if (channelWait != null)
            channelWait.interrupt();

        // Waits until the channel is available, then flushes packets queued before login
        channelWait = new Thread(() -> {
            // The channel is polled every 100 ms. An interrupt ends the wait and the thread.
            while (!ClientPlayNetworking.canSend(new class_2960(CustomDataPacket.IDENTIFIER))) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }

            // The loop runs over a snapshot of the copy-on-write list. Each packet is taken off the
            // list before it is sent, so packets added during the flush stay queued.
            for (CustomDataPacket<?> packet : JaldeNex.getInstance().getScheduledPackets())
                if (JaldeNex.getInstance().getScheduledPackets().remove(packet))
                    JaldeNex.getInstance().sendPacket(packet);
        });
        channelWait.start();
    }
}
