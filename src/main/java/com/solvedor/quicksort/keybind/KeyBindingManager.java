/*
 * Registers the sort key binding, which defaults to R, in its own category and polls it every
 * client tick to sort the open screen. registerKeybindings must run before the first tick so that
 * sortKeybinding is set when onClientTick reads it; QuickSortClient calls them in that order.
 */
package com.solvedor.quicksort.keybind;

import com.solvedor.quicksort.QuickSort;
import com.solvedor.quicksort.sorting.InventorySorter;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class KeyBindingManager {

    public static class_304 sortKeybinding;

    /**
     * The category is built once from namespace "quicksort" and path "main" and is used by the
     * binding registered below.
     */
    private static final class_304.class_11900 QUICKSORT_CATEGORY =
            class_304.class_11900.method_74698(class_2960.method_60655("quicksort", "main"));

    public static void registerKeybindings() {
        // The field keeps the instance the helper returns, and that is the one later polled with
        // method_1436.
        sortKeybinding = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.quicksort.sort",
                        class_3675.class_307.field_1668,
                        GLFW.GLFW_KEY_R,
                        QUICKSORT_CATEGORY
                )
        );
        QuickSort.LOGGER.info("Registered QuickSort keybindings");
    }

    public static void onClientTick(class_310 client) {
        // One sort per true result of method_1436 within this tick. Every press is consumed, so
        // one made with no screen open does not sort later.
        while (sortKeybinding.method_1436()) {
            // Same guard as sortCurrentScreen.
            if (client.field_1724 == null || client.field_1755 == null) {
                continue;
            }
            QuickSort.LOGGER.debug("Sort key pressed, triggering inventory sort");
            InventorySorter.sortCurrentScreen(client);
        }
    }
}
