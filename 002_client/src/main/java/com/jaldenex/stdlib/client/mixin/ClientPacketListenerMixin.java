package com.jaldenex.stdlib.client.mixin;

import com.jaldenex.stdlib.client.JaldeNex;
import com.torvevik.pixlib.magicsweet.pub.protocol.protocol.CustomDataPacket;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2678;
import net.minecraft.class_2960;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPacketListenerMixin {
    /**
     * A new thread is started on each login, so the game thread isn't blocked while waiting for
     * the channel.
     */
    @Inject(at = @At("RETURN"), method = "handleLogin")
    void login(class_2678 clientboundLoginPacket, CallbackInfo ci) {
        // Waits until the channel is available, then flushes packets queued before login
        new Thread(() -> {
            // The channel is polled every 100 ms. An interrupt is only printed and the loop keeps
            // polling.
            while (!ClientPlayNetworking.canSend(new class_2960("pixlib:generic/data_packet"))) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The loop runs over a snapshot of the copy-on-write list, so packets added during the
            // flush don't disturb it.
            for (CustomDataPacket<?> packet : JaldeNex.getInstance().getScheduledPackets())
                JaldeNex.getInstance().sendPacket(packet);

            JaldeNex.getInstance().getScheduledPackets().clear();
        }).start();
    }
}
