// Stand-in for the game's Item (net.minecraft.item.Item): only its max stack size.
package net.minecraft;

public class class_1792 {
    final int maxCount;

    public class_1792(int maxCount) {
        this.maxCount = maxCount;
    }
}
