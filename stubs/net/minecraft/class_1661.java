// Stand-in for the game's PlayerInventory (net.minecraft.entity.player.PlayerInventory): the
// player's 41 stacks, 0-8 hotbar, 9-35 main, 36-39 armour (feet to head), 40 offhand.
package net.minecraft;

public class class_1661 extends class_1263 {
    public class_1661() {
        super(41);
    }
}
