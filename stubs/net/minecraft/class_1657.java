// Stand-in for the game's PlayerEntity (net.minecraft.entity.player.PlayerEntity): its current
// screen handler.
package net.minecraft;

public class class_1657 {
    public class_1703 field_7512;
}
