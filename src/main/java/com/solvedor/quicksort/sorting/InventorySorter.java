package com.solvedor.quicksort.sorting;

import com.solvedor.quicksort.QuickSort;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;

public class InventorySorter {

    /**
     * Shared entry point for the button, the key and the mixin. Returns early unless field_1724,
     * field_1755 and the handler are all set.
     */
    public static void sortCurrentScreen(class_310 client) {
        if (client.field_1724 == null || client.field_1755 == null) {
            return;
        }

        // The handler comes from the player, not from the screen object.
        class_1703 handler = client.field_1724.field_7512;
        if (handler == null) {
            return;
        }

        QuickSort.LOGGER.info("Starting inventory sort...");
        
        // Get all slots
        List<class_1735> slots = handler.field_7761;
        
        // Sort the inventory
        sortInventory(client, handler, slots);
        
        QuickSort.LOGGER.info("Inventory sort complete!");
    }

    /**
     * Snapshots non-empty, non-excluded slots, orders them, optionally merges them, then moves
     * them with slot clicks.
     */
    private static void sortInventory(class_310 client, class_1703 handler, List<class_1735> slots) {
        // Gather all non-empty slots with items (for player inventory and containers)
        List<SlotItem> items = new ArrayList<>();
        
        for (int i = 0; i < slots.size(); i++) {
            class_1735 slot = slots.get(i);
            
            // Skip empty slots
            if (!slot.method_7681() || slot.method_7677().method_7960()) {
                continue;
            }
            
            // Skip special slots: crafting, armor and offhand
            if (isExcludedSlot(slot)) {
                continue;
            }
            
            items.add(new SlotItem(i, slot.method_7677().method_7972()));
        }

        if (items.isEmpty()) {
            return;
        }

        // Sort items by category and preferences
        items.sort((a, b) -> {
            // Category priority decides first, and unregistered items count as MISC. Ties use name
            // if sortByName is set, else count if sortByCount is set, else the registry ID string.
            // sortByName wins when both are set.
            ItemCategorizer.Category catA = ItemCategorizer.getCategory(a.stack.method_7909());
            ItemCategorizer.Category catB = ItemCategorizer.getCategory(b.stack.method_7909());
            
            int priorityA = ItemCategorizer.getCategoryPriority(catA);
            int priorityB = ItemCategorizer.getCategoryPriority(catB);
            
            if (priorityA != priorityB) {
                return Integer.compare(priorityA, priorityB);
            }
            
            // Within same category, apply sorting preferences
            if (QuickSort.CONFIG.sortByName) {
                String nameA = a.stack.method_7964().getString();
                String nameB = b.stack.method_7964().getString();
                // String.compareTo orders by character code, so uppercase names come before
                // lowercase ones.
                return nameA.compareTo(nameB);
            } else if (QuickSort.CONFIG.sortByCount) {
                // b before a puts the larger count first, e.g. 64 ahead of 12.
                return Integer.compare(b.stack.method_7947(), a.stack.method_7947());
            }
            
            // Default: sort by item ID
            String idA = ItemCategorizer.getItemId(a.stack.method_7909());
            String idB = ItemCategorizer.getItemId(b.stack.method_7909());
            return idA.compareTo(idB);
        });

        // Merge stacks if enabled
        if (QuickSort.CONFIG.mergeStacks) {
            items = mergeItemStacks(items);
        }

        // Place items back in the inventory
        extractAndPlaceItems(client, handler, items, slots);
    }
    
    /**
     * Decided by the slot's inventory and its index there, so a chest's slots and the player's
     * main inventory and hotbar are kept in every screen.
     */
    private static boolean isExcludedSlot(class_1735 slot) {
        // Exclude armor slots (indices 36-39 of the player's inventory, 5-8 in its screen)
        if (slot.field_7871 instanceof class_1661 && slot.method_34266() >= 36 && slot.method_34266() <= 39) {
            return true;
        }
        
        // Exclude offhand slot (index 40 of the player's inventory)
        if (slot.field_7871 instanceof class_1661 && slot.method_34266() == 40) {
            return true;
        }
        
        // Exclude crafting output and grid slots (indices 0-4 in the player inventory)
        if (slot.field_7871 instanceof class_1731 || slot.field_7871 instanceof class_1715) {
            return true;
        }
        
        return false;
    }

    /**
     * Groups by ID string in first-seen order, which keeps the sorted order, then splits each
     * group's total into full stacks. Example: 50 and 30 with a limit of 64 become 64 and 16.
     * Every result has slotIndex -1.
     */
    private static List<SlotItem> mergeItemStacks(List<SlotItem> items) {
        Map<String, List<SlotItem>> groupedItems = new LinkedHashMap<>();
        
        // Group items by ID
        for (SlotItem item : items) {
            String itemId = ItemCategorizer.getItemId(item.stack.method_7909());
            groupedItems.computeIfAbsent(itemId, k -> new ArrayList<>()).add(item);
        }

        // Rebuild list with merged stacks
        List<SlotItem> merged = new ArrayList<>();
        
        for (List<SlotItem> group : groupedItems.values()) {
            int totalCount = 0;
            // The group's first stack supplies the limit and is the template copied for every
            // rebuilt stack.
            int maxStackSize = group.get(0).stack.method_7914();
            
            for (SlotItem item : group) {
                totalCount += item.stack.method_7947();
            }
            
            // Each pass removes min(total, limit), so the loop ends only if the limit is positive.
            while (totalCount > 0) {
                class_1799 stack = group.get(0).stack.method_7972();
                int stackSize = Math.min(totalCount, maxStackSize);
                stack.method_7939(stackSize);
                merged.add(new SlotItem(-1, stack)); // -1 means no source slot
                totalCount -= stackSize;
            }
        }
        
        return merged;
    }

    /**
     * validSlots holds every non-excluded index in ascending order. The nth sorted item targets
     * validSlots[n].
     */
    private static void extractAndPlaceItems(class_310 client, class_1703 handler, 
                                            List<SlotItem> sortedItems, List<class_1735> slots) {
        // Build target list of slots that can be used for items
        List<Integer> validSlots = new ArrayList<>();
        
        for (int i = 0; i < slots.size(); i++) {
            if (!isExcludedSlot(slots.get(i))) {
                validSlots.add(i);
            }
        }

        // First pass: move items that still have a source slot
        for (SlotItem item : new ArrayList<>(sortedItems)) {
            // Only entries from the original snapshot have an index of 0 or more. Merged entries
            // (-1) skip this pass.
            if (item.slotIndex >= 0) {
                // Pick up from the source slot and drop into the first empty valid slot
                clickSlot(client, handler, item.slotIndex, 0);
                
                for (int targetSlot : validSlots) {
                    if (isSlotEmpty(slots, targetSlot)) {
                        clickSlot(client, handler, targetSlot, 0);
                        break;
                    }
                }
            }
        }

        // Second pass: place sorted items in order
        int slotIndex = 0;
        for (SlotItem item : sortedItems) {
            // Items beyond the number of valid slots are not moved.
            if (slotIndex >= validSlots.size()) {
                break;
            }
            
            int targetSlot = validSlots.get(slotIndex);
            // Only the valid slots from the target on are searched: the earlier ones are placed.
            int found = findItemSlot(slots, validSlots, slotIndex, item.stack);
            
            while (found >= 0) {
                int currentSlot = validSlots.get(found);
                // No clicks when the item is already at its target.
                if (currentSlot != targetSlot) {
                    clickSlot(client, handler, currentSlot, 0); // Pick up from source
                    clickSlot(client, handler, targetSlot, 0); // Place in target
                    clickSlot(client, handler, currentSlot, 0); // Put back what the target gave up
                }
                // A merged entry (-1) gathers its item's later stacks until it holds its count.
                boolean gathering = item.slotIndex < 0
                        && slots.get(targetSlot).method_7677().method_7947() < item.stack.method_7947();
                found = gathering ? findItemSlot(slots, validSlots, found + 1, item.stack) : -1;
            }
            
            slotIndex++;
        }
    }

    /**
     * Returns the position in validSlots, from the given one on, of the first stack of the same
     * item, or -1.
     */
    private static int findItemSlot(List<class_1735> slots, List<Integer> validSlots, int from,
                                    class_1799 targetStack) {
        for (int i = from; i < validSlots.size(); i++) {
            class_1735 slot = slots.get(validSlots.get(i));
            if (slot.method_7681() && !slot.method_7677().method_7960()) {
                if (class_1799.method_7984(slot.method_7677(), targetStack)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static boolean isSlotEmpty(List<class_1735> slots, int index) {
        // Out-of-range indices count as empty.
        if (index < 0 || index >= slots.size()) {
            return true;
        }
        class_1735 slot = slots.get(index);
        return !slot.method_7681() || slot.method_7677().method_7960();
    }

    /**
     * No-op while field_1761 is null. Each click is sent with handler.field_7763 and the player.
     */
    private static void clickSlot(class_310 client, class_1703 handler, int slotId, int button) {
        if (client.field_1761 == null) {
            return;
        }
        
        // Use class_1713.field_7790 (PICKUP action)
        client.field_1761.method_2906(handler.field_7763, slotId, button, class_1713.field_7790, client.field_1724);
    }

    /**
     * Internal class to track items and their slots
     */
    private static class SlotItem {
        public int slotIndex;
        public class_1799 stack;

        public SlotItem(int slotIndex, class_1799 stack) {
            this.slotIndex = slotIndex;
            this.stack = stack;
        }
    }
}
