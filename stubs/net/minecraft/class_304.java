// Stand-in for the game's KeyBinding (net.minecraft.client.option.KeyBinding) and its Category: a
// key code and the presses not yet consumed. A press reaches every registered binding on its code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> REGISTERED = new ArrayList<>();

    private final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public static void onKeyPressed(int keyCode) {
        for (class_304 binding : REGISTERED) {
            if (binding.keyCode == keyCode) {
                binding.timesPressed++;
            }
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
