/*
 * Adds two image buttons, one for spark and one for idea, to both inventory screens. Each button
 * draws its balance text, shows a tooltip with the value and an update hint, and on click asks
 * JaldeNex for a refresh, which is limited to one every 5 seconds. Values are read from the shared
 * Balance on every frame and every hover. A BalanceUpdatePacket therefore shows up without
 * reopening the screen.
 */
package com.jaldenex.stdlib.client.mixin;

import com.jaldenex.stdlib.client.Balance;
import com.jaldenex.stdlib.client.JaldeNex;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_344;
import net.minecraft.class_4587;
import net.minecraft.class_481;
import net.minecraft.class_485;
import net.minecraft.class_490;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_490.class, class_481.class})
public abstract class InventoryScreenMixin extends class_485<class_1703> {
    // yTextOffset is the vertical text position inside each 30-pixel-high button. yOffset places
    // the second button 32 pixels down, leaving a 2-pixel gap.
    int yTextOffset = 11;
    int yOffset = 32;

    public InventoryScreenMixin(class_1723 abstractContainerMenu, class_1661 inventory, class_2561 component) {
        super(abstractContainerMenu, inventory, component);
    }

    @Inject(at = @At("TAIL"), method = "init")
    void init(CallbackInfo ci) {
        // When this check on the client instance is true, the screen keeps its vanilla layout and
        // no buttons are added.
        if (class_310.method_1551().method_1542())
            return;

        // Built once and shared as the second tooltip line of both buttons.
        class_5250 appendText = class_2561.method_43471("jaldenex.tooltip.update").method_27695(class_124.field_1056, class_124.field_1080);

        // The 80x30 size matches the texture's 80x30 size. At field_2776 = 100 the button spans x
        // 17 to 97, 3 pixels left of field_2776.
        class_344 sparkButton = new class_344(field_2776 - 83, field_2800, 80, 30, 0, 0, 0, new class_2960("jaldenex", "textures/coins/spark_background.png"), 80, 30, button -> JaldeNex.getInstance().requestUpdate(), (button, poseStack, mouseX, mouseY) -> this.method_30901(poseStack, List.of(class_2561.method_43469("jaldenex.tooltip.spark", getBalance().getSpark()), appendText), mouseX, mouseY), class_2561.method_43473()) {
            @Override
            public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
                // The text starts 25 pixels right of the button's left edge and uses the screen's
                // font through the outer instance.
                method_27535(poseStack, InventoryScreenMixin.this.field_22793, getBalance().getSparkText(), this.field_22760 + 25, this.field_22761 + yTextOffset, 0);
                super.method_25394(poseStack, mouseX, mouseY, partialTick);
            }
        };

        class_344 ideaButton = new class_344(field_2776 - 83, field_2800 + yOffset, 80, 30, 0, 0, 0, new class_2960("jaldenex", "textures/coins/idea_background.png"), 80, 30, button -> JaldeNex.getInstance().requestUpdate(), (button, poseStack, mouseX, mouseY) -> this.method_30901(poseStack, List.of(class_2561.method_43469("jaldenex.tooltip.idea", getBalance().getIdea(), getBalance().getIdeaReserved()), appendText), mouseX, mouseY), class_2561.method_43473()) {
            @Override
            public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
                method_27535(poseStack, InventoryScreenMixin.this.field_22793, getBalance().getIdeaText(), this.field_22760 + 25, this.field_22761 + yTextOffset, 0);
                super.method_25394(poseStack, mouseX, mouseY, partialTick);
            }
        };

        // Registering both as children makes them render and receive clicks each time init runs.
        method_37063(sparkButton);
        method_37063(ideaButton);
    }
    // Looked up on each call instead of stored, so it always reads the Balance currently held by
    // JaldeNex.
    public Balance getBalance() {
        return JaldeNex.getInstance().getBalance();
    }
}
