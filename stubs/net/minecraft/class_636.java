// Stand-in for the game's ClientPlayerInteractionManager
// (net.minecraft.client.network.ClientPlayerInteractionManager): applies a slot click to the
// player's current handler when the sync id matches, in place of the round trip to the server.
package net.minecraft;

public class class_636 {
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        if (player.field_7512.field_7763 == syncId) {
            player.field_7512.onSlotClick(slotId);
        }
    }
}
