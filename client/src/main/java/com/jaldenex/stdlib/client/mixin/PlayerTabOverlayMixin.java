/*
 * Replaces the sorted player list that the tab overlay renders with a list sorted from the
 * connection's full player list, with entries marked as NPCs removed.
 */
package com.jaldenex.stdlib.client.mixin;

import com.google.common.collect.Ordering;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_355;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_355.class)
public class PlayerTabOverlayMixin {
    // Hides players whose tab list name marks them as NPCs
    @Redirect(at = @At(value = "INVOKE", target = "Lcom/google/common/collect/Ordering;sortedCopy(Ljava/lang/Iterable;)Ljava/util/List;"), method = "render")
    List<class_640> render(Ordering<class_640> instance, Iterable<class_640> elements) {
        class_634 clientPacketListener = class_310.method_1551().field_1724.field_3944;
        // The passed elements are ignored; the list is re-read from the local player's connection
        // and sorted with the same Ordering on every render.
        List<class_640> list = instance.sortedCopy(clientPacketListener.method_2880());
        // Entries with a null display name are kept.
        list.removeIf(info -> info.method_2971() != null && info.method_2971().getString().contains("[NPC]"));

        return list;
    }
}
