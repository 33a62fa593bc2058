// Stand-in for the game's MinecraftClient (net.minecraft.client.MinecraftClient): the player, the
// current screen, the interaction manager, a window of scaled size 480 x 270, and the client tick.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_437 field_1755;
    public class_636 field_1761;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Null closes the current screen. */
    public void setScreen(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, 480, 270);
        }
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
