// Stand-in for the game's ClickableWidget (net.minecraft.client.gui.widget.ClickableWidget): a box
// that a click inside presses. Nothing is drawn.
package net.minecraft;

public abstract class class_339 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    /** Presses the widget and answers true when the point lies inside it. */
    public boolean mouseClicked(double mouseX, double mouseY) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) {
            return false;
        }
        onPress();
        return true;
    }

    public abstract void onPress();
}
