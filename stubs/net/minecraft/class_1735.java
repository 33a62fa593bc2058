// Stand-in for the game's Slot (net.minecraft.screen.slot.Slot): a plain slot that holds one stack.
package net.minecraft;

public class class_1735 {
    private class_1799 stack = class_1799.EMPTY;

    public boolean method_7681() {
        return !stack.method_7960();
    }

    public class_1799 method_7677() {
        return stack;
    }

    public void setStack(class_1799 stack) {
        this.stack = stack;
    }
}
