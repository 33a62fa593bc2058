/*
 * Maps a fixed set of item constants to sort categories and ranks them, giving the inventory
 * sorter its main ordering key along with the item-ID string used as a tiebreak and merge key. The
 * lookup table is filled once by a static initializer when the class is first used and is only
 * read afterward. Items absent from the table fall into MISC, which has the largest priority
 * number, so they sort after every listed item.
 */
package com.solvedor.quicksort.sorting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

public class ItemCategorizer {
    
    /**
     * The declaration order matches getCategoryPriority's numbers, but the sorter uses those
     * explicit numbers, not ordinal(), so reordering the constants here does not change the sort
     * order.
     */
    public enum Category {
        TOOLS,
        WEAPONS,
        ARMOR,
        FOOD,
        BLOCKS,
        REDSTONE,
        MATERIALS,
        MISC
    }

    /**
     * The map is keyed by item instance and written only during class initialization. The JVM
     * completes that initialization before any thread can use the class.
     */
    private static final Map<class_1792, Category> ITEM_CATEGORIES = new HashMap<>();

    static {
        // Runs once when the class is first initialized, for example on the first comparison of a
        // sort.
        initializeCategories();
    }

    /**
     * Registers 24 tools, 9 weapons, 20 armor items and 28 foods, 81 entries in all. Because
     * registerCategory uses put, an item listed twice would keep the category of its last listing.
     */
    private static void initializeCategories() {
        // Tools
        registerCategory(class_1802.field_8647, Category.TOOLS);
        registerCategory(class_1802.field_8387, Category.TOOLS);
        registerCategory(class_1802.field_8403, Category.TOOLS);
        registerCategory(class_1802.field_8335, Category.TOOLS);
        registerCategory(class_1802.field_8377, Category.TOOLS);
        registerCategory(class_1802.field_22024, Category.TOOLS);
        registerCategory(class_1802.field_8406, Category.TOOLS);
        registerCategory(class_1802.field_8062, Category.TOOLS);
        registerCategory(class_1802.field_8475, Category.TOOLS);
        registerCategory(class_1802.field_8825, Category.TOOLS);
        registerCategory(class_1802.field_8556, Category.TOOLS);
        registerCategory(class_1802.field_22025, Category.TOOLS);
        registerCategory(class_1802.field_8876, Category.TOOLS);
        registerCategory(class_1802.field_8776, Category.TOOLS);
        registerCategory(class_1802.field_8699, Category.TOOLS);
        registerCategory(class_1802.field_8322, Category.TOOLS);
        registerCategory(class_1802.field_8250, Category.TOOLS);
        registerCategory(class_1802.field_22023, Category.TOOLS);
        registerCategory(class_1802.field_8167, Category.TOOLS);
        registerCategory(class_1802.field_8431, Category.TOOLS);
        registerCategory(class_1802.field_8609, Category.TOOLS);
        registerCategory(class_1802.field_8303, Category.TOOLS);
        registerCategory(class_1802.field_8527, Category.TOOLS);
        registerCategory(class_1802.field_22026, Category.TOOLS);

        // Weapons
        registerCategory(class_1802.field_8091, Category.WEAPONS);
        registerCategory(class_1802.field_8528, Category.WEAPONS);
        registerCategory(class_1802.field_8371, Category.WEAPONS);
        registerCategory(class_1802.field_8845, Category.WEAPONS);
        registerCategory(class_1802.field_8802, Category.WEAPONS);
        registerCategory(class_1802.field_22022, Category.WEAPONS);
        registerCategory(class_1802.field_8102, Category.WEAPONS);
        registerCategory(class_1802.field_8399, Category.WEAPONS);
        registerCategory(class_1802.field_8547, Category.WEAPONS);

        // Armor
        registerCategory(class_1802.field_8267, Category.ARMOR);
        registerCategory(class_1802.field_8577, Category.ARMOR);
        registerCategory(class_1802.field_8570, Category.ARMOR);
        registerCategory(class_1802.field_8370, Category.ARMOR);
        registerCategory(class_1802.field_8743, Category.ARMOR);
        registerCategory(class_1802.field_8523, Category.ARMOR);
        registerCategory(class_1802.field_8396, Category.ARMOR);
        registerCategory(class_1802.field_8660, Category.ARMOR);
        registerCategory(class_1802.field_8862, Category.ARMOR);
        registerCategory(class_1802.field_8678, Category.ARMOR);
        registerCategory(class_1802.field_8416, Category.ARMOR);
        registerCategory(class_1802.field_8753, Category.ARMOR);
        registerCategory(class_1802.field_8805, Category.ARMOR);
        registerCategory(class_1802.field_8058, Category.ARMOR);
        registerCategory(class_1802.field_8348, Category.ARMOR);
        registerCategory(class_1802.field_8285, Category.ARMOR);
        registerCategory(class_1802.field_22027, Category.ARMOR);
        registerCategory(class_1802.field_22028, Category.ARMOR);
        registerCategory(class_1802.field_22029, Category.ARMOR);
        registerCategory(class_1802.field_22030, Category.ARMOR);

        // Food
        registerCategory(class_1802.field_8279, Category.FOOD);
        registerCategory(class_1802.field_8463, Category.FOOD);
        registerCategory(class_1802.field_8367, Category.FOOD);
        registerCategory(class_1802.field_8229, Category.FOOD);
        registerCategory(class_1802.field_8176, Category.FOOD);
        registerCategory(class_1802.field_8261, Category.FOOD);
        registerCategory(class_1802.field_8544, Category.FOOD);
        registerCategory(class_1802.field_8509, Category.FOOD);
        registerCategory(class_1802.field_8373, Category.FOOD);
        registerCategory(class_1802.field_8179, Category.FOOD);
        registerCategory(class_1802.field_8567, Category.FOOD);
        registerCategory(class_1802.field_8512, Category.FOOD);
        registerCategory(class_1802.field_8752, Category.FOOD);
        registerCategory(class_1802.field_8741, Category.FOOD);
        registerCategory(class_1802.field_17534, Category.FOOD);
        registerCategory(class_1802.field_8423, Category.FOOD);
        registerCategory(class_1802.field_8497, Category.FOOD);
        registerCategory(class_1802.field_16998, Category.FOOD);
        registerCategory(class_1802.field_28659, Category.FOOD);
        registerCategory(class_1802.field_8551, Category.FOOD);
        registerCategory(class_1802.field_8046, Category.FOOD);
        registerCategory(class_1802.field_8389, Category.FOOD);
        registerCategory(class_1802.field_8726, Category.FOOD);
        registerCategory(class_1802.field_8504, Category.FOOD);
        registerCategory(class_1802.field_8209, Category.FOOD);
        registerCategory(class_1802.field_8429, Category.FOOD);
        registerCategory(class_1802.field_8748, Category.FOOD);
        registerCategory(class_1802.field_8347, Category.FOOD);
    }

    /**
     * Private and called only from initializeCategories, so the table cannot change after class
     * initialization.
     */
    private static void registerCategory(class_1792 item, Category category) {
        ITEM_CATEGORIES.put(item, category);
    }

    /**
     * Never returns null: any unlisted item, and a null item (HashMap accepts a null lookup key),
     * gets MISC. An item outside the 81 entries therefore gets priority 8 and sorts after a FOOD
     * item at 4.
     */
    public static Category getCategory(class_1792 item) {
        return ITEM_CATEGORIES.getOrDefault(item, Category.MISC);
    }

    /**
     * Lower numbers sort first, because the sorter compares them in ascending order with
     * Integer.compare. The switch has no default, so adding a Category without a case here fails
     * compilation.
     */
    public static int getCategoryPriority(Category category) {
        return switch (category) {
            case TOOLS -> 1;
            case WEAPONS -> 2;
            case ARMOR -> 3;
            case FOOD -> 4;
            case BLOCKS -> 5;
            case REDSTONE -> 6;
            case MATERIALS -> 7;
            case MISC -> 8;
        };
    }

    /**
     * Looks the item up in class_7923.field_41178 and returns the identifier's string form. The
     * sorter compares these strings as the default tiebreak within a category, and mergeItemStacks
     * uses them as grouping keys, so items with equal strings land in one group.
     */
    public static String getItemId(class_1792 item) {
        return class_7923.field_41178.method_10221(item).toString();
    }
}
