package com.solvedor.quicksort.sorting;

import com.solvedor.quicksort.QuickSort;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class TrashFilterManager {

    /**
     * Check if an item is marked as trash
     */
    public static boolean isTrashItem(class_1799 stack) {
        // Empty stacks are never trash, even if their item is listed.
        if (stack.method_7960()) {
            return false;
        }
        
        // Get item ID and check against trash list
        String itemId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        return QuickSort.CONFIG.isTrashItem(itemId);
    }

    /**
     * Find slots containing trash items
     */
    public static int[] findTrashSlots(class_1735[] slots) {
        // Returned values are positions in the given array, in ascending order.
        List<Integer> trashSlots = new ArrayList<>();
        
        for (int i = 0; i < slots.length; i++) {
            class_1735 slot = slots[i];
            if (slot.method_7681() && isTrashItem(slot.method_7677())) {
                trashSlots.add(i);
            }
        }
        
        return trashSlots.stream().mapToInt(i -> i).toArray();
    }

    /**
     * Get the registry ID of the stack's item
     */
    public static class_2960 getItemId(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909());
    }
}
