package com.jaldenex.stdlib.client.mixin;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_642;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_310.class)
public class MinecraftMixin {
    @Shadow private @Nullable class_642 field_1699;

    /**
     * Cancelled at HEAD, so the vanilla title is never built. With no field_1699 and no
     * "jaldenex" mod container, the result is "JaldeNex Client (featuring None)".
     */
    @Inject(at = @At("HEAD"), method = "createTitle", cancellable = true)
    void title(CallbackInfoReturnable<String> cir) {
        StringBuilder builder = new StringBuilder("JaldeNex Client");

        if (this.field_1699 != null) {
            // The suffix is added only while field_1699 is set. It is " - LAN" when method_2994()
            // is true.
            builder.append(this.field_1699.method_2994() ? " - LAN" : " - Playing");
        }

        builder.append(" (featuring " + FabricLoader.getInstance().getModContainer("jaldenex").map(mc -> mc.getMetadata().getVersion().getFriendlyString()).orElse("None") + ")");

        cir.setReturnValue(builder.toString());
    }
}
