/*
 * Replaces the body of class_1657.method_7338 through a Mixin overwrite so that it returns true on
 * every call.
 */
package com.jaldenex.stdlib.client.mixin;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1657.class)
public class PlayerMixin {
    @Overwrite
    public boolean method_7338() {
        return true;
    }
}
