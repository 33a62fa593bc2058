/*
 * Holds the mod's user options as public fields and keeps them as pretty-printed JSON in
 * quicksort.json under the loader's config directory. load builds the instance that QuickSort
 * stores in CONFIG, writing a default file on first run, and save writes the current field values
 * back.
 */
package com.solvedor.quicksort.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.solvedor.quicksort.QuickSort;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class SortConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("quicksort.json");
    
    // Sorting Options
    public String sortKey = "key.r"; // R key by default
    public boolean autoSortOnOpen = false;
    public boolean autoSortOnPickup = false;
    
    // Inventory Management
    public boolean mergeStacks = true;
    public boolean enableTrashFilter = true;
    public boolean keepHotbarPriority = true;
    
    // Item Categorization
    public boolean prioritizeTools = true;
    public boolean prioritizeWeapons = true;
    public boolean prioritizeFood = true;
    public boolean prioritizeArmor = false;
    
    // Trash items
    public String[] trashItems = {
        "minecraft:cobblestone",
        "minecraft:dirt",
        "minecraft:sand"
    };
    
    public boolean sortByName = false;
    public boolean sortByCount = false;
    public boolean groupByCategory = true;

    // Load config from file or create new one
    public static SortConfig load() {
        SortConfig config = new SortConfig();
        
        if (CONFIG_PATH.toFile().exists()) {
            try (FileReader reader = new FileReader(CONFIG_PATH.toFile())) {
                // Gson creates the object through the implicit no-arg constructor, so options
                // missing from the file keep the defaults declared above. An empty file parses to
                // null, hence the check.
                SortConfig loaded = GSON.fromJson(reader, SortConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
                QuickSort.LOGGER.info("Loaded QuickSort configuration");
            } catch (IOException | JsonParseException e) {
                QuickSort.LOGGER.warn("Failed to load QuickSort config, using defaults: " + e.getMessage());
            }
        } else {
            // Create default config
            config.save();
            QuickSort.LOGGER.info("Created default QuickSort configuration");
        }
        
        return config;
    }

    // Save config to file
    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(this, writer);
            QuickSort.LOGGER.info("Saved QuickSort configuration");
        } catch (IOException e) {
            QuickSort.LOGGER.error("Failed to save QuickSort config: " + e.getMessage());
        }
    }
    
    // Check if item is considered trash
    public boolean isTrashItem(String itemId) {
        if (!enableTrashFilter) return false;
        
        // The match is exact and case-sensitive against full IDs: "minecraft:dirt" matches, but
        // "dirt" and "Minecraft:dirt" do not.
        for (String trash : trashItems) {
            if (trash.equals(itemId)) {
                return true;
            }
        }
        return false;
    }
}
