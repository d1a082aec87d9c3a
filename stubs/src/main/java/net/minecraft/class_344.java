package net.minecraft;

/**
 * Stand-in for the game's image button: position, texture, and its press and tooltip actions,
 * which the game runs through press() and renderTooltip(). It prints what it draws and keeps the
 * last text drawn.
 */
public class class_344 {
    public int field_22760;
    public int field_22761;
    public final class_2960 texture;
    private final OnPress onPress;
    private final OnTooltip onTooltip;
    public String drawnText;

    public class_344(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, class_2960 texture, int textureWidth, int textureHeight, OnPress onPress, OnTooltip onTooltip, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.texture = texture;
        this.onPress = onPress;
        this.onTooltip = onTooltip;
    }

    public void method_25394(class_4587 poseStack, int mouseX, int mouseY, float partialTick) {
        System.out.println("Button drawn: " + texture);
    }

    public void method_27535(class_4587 poseStack, class_327 font, class_2561 text, int x, int y, int color) {
        drawnText = text.getString();
        System.out.println("Text drawn: " + drawnText);
    }

    public void press() {
        onPress.onPress(this);
    }

    public void renderTooltip(class_4587 poseStack, int mouseX, int mouseY) {
        onTooltip.onTooltip(this, poseStack, mouseX, mouseY);
    }

    public interface OnPress {
        void onPress(class_344 button);
    }

    public interface OnTooltip {
        void onTooltip(class_344 button, class_4587 poseStack, int mouseX, int mouseY);
    }
}
