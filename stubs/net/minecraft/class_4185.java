// Stand-in for the game's ButtonWidget (net.minecraft.client.gui.widget.ButtonWidget): pressing it
// runs its action. Its message is not kept, as nothing is drawn.
package net.minecraft;

public class class_4185 extends class_339 {
    private final PressAction action;

    private class_4185(PressAction action) {
        this.action = action;
    }

    public static Builder method_46430(class_2561 message, PressAction action) {
        return new Builder(new class_4185(action));
    }

    @Override
    public void onPress() {
        action.onPress(this);
    }

    public interface PressAction {
        void onPress(class_4185 button);
    }

    /**
     * Unsized, the box stays 0 x 0, so clicks miss it; the game's builder defaults to 150 x 20.
     */
    public static class Builder {
        private final class_4185 button;

        private Builder(class_4185 button) {
            this.button = button;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
