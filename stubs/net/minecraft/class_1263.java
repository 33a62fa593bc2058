// Stand-in for the game's Inventory (net.minecraft.inventory.Inventory): a fixed number of stacks,
// read and written by index; here also the plain container of a chest.
package net.minecraft;

import java.util.Arrays;

public class class_1263 {
    private final class_1799[] stacks;

    public class_1263(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public class_1799 getStack(int index) {
        return stacks[index];
    }

    public void setStack(int index, class_1799 stack) {
        stacks[index] = stack;
    }
}
