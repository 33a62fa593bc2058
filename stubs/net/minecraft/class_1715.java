// Stand-in for the game's CraftingInventory (net.minecraft.inventory.CraftingInventory): the
// player's 2 x 2 crafting grid.
package net.minecraft;

public class class_1715 extends class_1263 {
    public class_1715() {
        super(4);
    }
}
