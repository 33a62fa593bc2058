// Stand-in for the game's Screen (net.minecraft.client.gui.screen.Screen): its widgets, its init,
// then Fabric API's AFTER_INIT, and a click handed to the widget under it. Nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_437 {
    public final List<class_339> buttons = new ArrayList<>();

    public void init(class_310 client, int width, int height) {
        buttons.clear();
        method_25426();
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_25426() {
    }

    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 widget : List.copyOf(buttons)) {
            if (widget.mouseClicked(mouseX, mouseY)) {
                return;
            }
        }
    }
}
