// Stand-in for the game's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity).
package net.minecraft;

public class class_746 extends class_1657 {
}
