/*
 * Common entry point that loads SortConfig into the shared static CONFIG at startup. The sorter,
 * the trash filter and the open-screen auto-sort all read CONFIG afterward, and it stays null
 * until onInitialize runs.
 */
package com.solvedor.quicksort;

import com.solvedor.quicksort.config.SortConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QuickSort implements ModInitializer {

	public static final String MOD_ID = "quicksort";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static SortConfig CONFIG;

	@Override
	public void onInitialize() {
		CONFIG = SortConfig.load();
		LOGGER.info("QuickSort initialized successfully!");
	}
}
