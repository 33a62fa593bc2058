// Stand-in for the game's InputUtil (net.minecraft.client.util.InputUtil) and its key Type.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
