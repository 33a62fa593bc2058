// Stand-in for the game's ScreenHandler (net.minecraft.screen.ScreenHandler): its slots, a sync
// id and the cursor stack, and the left PICKUP click, the only click the mod sends.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private class_1799 cursor = class_1799.EMPTY;

    public class_1703(int syncId, List<class_1735> slots) {
        field_7763 = syncId;
        field_7761.addAll(slots);
    }

    public class_1799 getCursorStack() {
        return cursor;
    }

    public void onSlotClick(int slotId) {
        class_1735 slot = field_7761.get(slotId);
        class_1799 held = slot.method_7677();
        if (!cursor.method_7960() && !held.method_7960() && class_1799.method_7984(held, cursor)) {
            int moved = Math.min(cursor.method_7947(), held.method_7914() - held.method_7947());
            held.method_7939(held.method_7947() + moved);
            cursor.method_7939(cursor.method_7947() - moved);
        } else {
            // Takes the slot's stack onto an empty cursor, puts the cursor into an empty slot, or swaps.
            slot.setStack(cursor);
            cursor = held;
        }
    }
}
