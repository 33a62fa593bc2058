/*
 * Injects at the head of class_465's method_25426 so that, when autoSortOnOpen is set, the current
 * screen is sorted before the rest of that method runs. It reads QuickSort.CONFIG, which
 * onInitialize sets.
 */
package com.solvedor.quicksort.mixin;

import com.solvedor.quicksort.QuickSort;
import com.solvedor.quicksort.sorting.InventorySorter;

import net.minecraft.class_310;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public class ExampleMixin {
	@Inject(at = @At("HEAD"), method = "method_25426")
	private void onInit(CallbackInfo info) {
		if (QuickSort.CONFIG.autoSortOnOpen) {
			class_310 client = class_310.method_1551();
			if (client.field_1724 != null) {
				InventorySorter.sortCurrentScreen(client);
			}
		}
	}
}
