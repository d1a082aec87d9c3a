package com.jaldenex.stdlib.client.mixin;

import com.jaldenex.stdlib.client.pack.JaldeNexPackResources;

import java.util.function.Consumer;

import net.minecraft.class_1066;
import net.minecraft.class_3288;
import net.minecraft.class_5352;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1066.class)
public class ClientPackSourceMixin {
    /**
     * Injected at RETURN, so the JaldeNex pack is appended after the built-in packs. Each open of
     * the pack calls JaldeNexPackResources.getInstance().
     */
    @Inject(method = "loadPacks", at = @At("RETURN"))
    void loadPacks(Consumer<class_3288> consumer, class_3288.class_5351 packConstructor, CallbackInfo ci) {
        consumer.accept(class_3288.method_14456(JaldeNexPackResources.getInstance().method_14409(), true, JaldeNexPackResources::getInstance, packConstructor, class_3288.class_3289.field_14280, class_5352.field_25348));
    }
}
