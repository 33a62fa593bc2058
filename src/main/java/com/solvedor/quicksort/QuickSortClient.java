/*
 * Client-side setup that registers the sort key with a per-tick handler and adds a small "Sort"
 * button beside each class_465 screen after that screen initializes. Both the key and the button
 * end in InventorySorter.sortCurrentScreen.
 */
package com.solvedor.quicksort;

import com.solvedor.quicksort.keybind.KeyBindingManager;
import com.solvedor.quicksort.sorting.InventorySorter;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_465;

public class QuickSortClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		KeyBindingManager.registerKeybindings();
		ClientTickEvents.END_CLIENT_TICK.register(KeyBindingManager::onClientTick);

		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			if (screen instanceof class_465<?> handledScreen) {
				int buttonWidth = 40;
				int buttonHeight = 14;
				// The position assumes a 176-by-166 panel centred in the scaled window. At
				// 480x270, for example, guiLeft is 152 and guiTop is 52, so the button sits at
				// (330, 54), 2 pixels right of and below the panel's top-right corner.
				int guiLeft = (scaledWidth - 176) / 2;
				int guiTop = (scaledHeight - 166) / 2;
				int x = guiLeft + 176 + 2;
				int y = guiTop + 2;

				class_4185 sortButton = class_4185.method_46430(class_2561.method_43470("§aSort"), button -> {
					if (client.field_1724 != null) {
						InventorySorter.sortCurrentScreen(client);
					}
				}).method_46434(x, y, buttonWidth, buttonHeight).method_46431();

				Screens.getButtons(screen).add(sortButton);
			}
		});

		QuickSort.LOGGER.info("QuickSort client initialized with sort button!");
	}
}
