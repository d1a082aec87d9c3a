package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the game's screen: its font and widgets; it prints the tooltips it shows and its
 * closing, and keeps them.
 */
public class class_437 {
    public class_327 field_22793 = new class_327();
    public final List<class_344> widgets = new ArrayList<>();
    public List<class_2561> tooltip;
    public boolean closed;

    protected class_437(class_2561 title) {
    }

    public <T extends class_344> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void method_30901(class_4587 poseStack, List<class_2561> lines, int x, int y) {
        tooltip = lines;
        System.out.println("Tooltip: " + lines.stream().map(class_2561::getString).collect(Collectors.joining(" | ")));
    }

    public void method_25419() {
        closed = true;
        System.out.println("Screen closed");
    }
}
