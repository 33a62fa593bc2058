// Stand-in for the game's CraftingResultInventory (net.minecraft.inventory.CraftingResultInventory):
// the one stack of a crafting output.
package net.minecraft;

public class class_1731 extends class_1263 {
    public class_1731() {
        super(1);
    }
}
