/*
 * Makes the level loading screen send a "reconnect" chat command when loading runs long, and close
 * itself after a fixed time measured from field_36368.
 */
package com.jaldenex.stdlib.client.mixin;

import net.minecraft.class_310;
import net.minecraft.class_333;
import net.minecraft.class_434;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_434.class)
public class ReceivingLevelScreenMixin extends class_437 {
    private static final long TIME_OFFSET = 8000L;
    @Shadow @Final private long field_36368;

    /**
     * Per screen, so every new loading screen starts again at 8000. After the first send it
     * becomes 16000, which is past the 15000 close, so only one command is sent.
     */
    private long timeOffset = TIME_OFFSET;
    protected ReceivingLevelScreenMixin() {
        super(class_333.field_18967);
    }

    // Sends a reconnect command every 8 seconds while loading and closes the screen after 15 seconds
    @Inject(at = @At("HEAD"), method = "tick")
    void tick(CallbackInfo ci) {
        if (System.currentTimeMillis() > field_36368 + timeOffset) {
            class_310.method_1551().field_1724.method_44099("reconnect");
            timeOffset += TIME_OFFSET;
        }

        if (System.currentTimeMillis() > field_36368 + 15000)
            method_25419();
    }
}
