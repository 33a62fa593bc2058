// Stand-in for the game's HandledScreen (net.minecraft.client.gui.screen.ingame.HandledScreen): the
// screen of a slot handler. The first line of its init plays the mixin's woven-in call, so that the
// HEAD injections that the start found run there.
package net.minecraft;

import net.fabricmc.loader.Main;

public class class_465<T extends class_1703> extends class_437 {
    @Override
    protected void method_25426() {
        Main.injectHead(class_465.class, "method_25426");
    }
}
