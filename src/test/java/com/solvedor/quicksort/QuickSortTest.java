/*
 * Plays the mod end to end through the loader's start: each test may write a config into a fresh
 * temporary game directory, runs the start, then checks what it printed, the config file it left
 * or the slots of its inventory. play runs the start as its own JVM and feeds it commands on
 * standard input, while startHere runs it inside this JVM so that TrashFilterManager can be called
 * on the live slots. Every play run first gives the ten stacks of INVENTORY, so UNSORTED is what
 * show prints before a sort and SORTED what a sort is expected to give.
 */
package com.solvedor.quicksort;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvedor.quicksort.sorting.TrashFilterManager;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.Main;
import net.minecraft.class_1735;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job played through the start, from a fresh game directory. */
class QuickSortTest {
    /**
     * Slots are indexes into the open handler's list, where 9-35 hold the main inventory, 36-44
     * the hotbar, 5 the head armour and 45 the offhand; 2 is a crafting grid slot.
     */
    private static final String INVENTORY = String.join("\n",
            "give 2 minecraft:carrot 4", "give 5 minecraft:iron_helmet 1", "give 9 minecraft:dirt 50",
            "give 10 minecraft:diamond_sword 1", "give 11 minecraft:dirt 30", "give 12 minecraft:bread 5",
            "give 13 minecraft:wooden_pickaxe 1", "give 20 minecraft:apple 3", "give 21 minecraft:iron_helmet 1",
            "give 45 minecraft:sand 7");
    private static final String UNSORTED = String.join("\n",
            "2 minecraft:carrot 4", "5 minecraft:iron_helmet 1", "9 minecraft:dirt 50", "10 minecraft:diamond_sword 1",
            "11 minecraft:dirt 30", "12 minecraft:bread 5", "13 minecraft:wooden_pickaxe 1", "20 minecraft:apple 3",
            "21 minecraft:iron_helmet 1", "45 minecraft:sand 7", "cursor empty");
    /**
     * Only the seven main and hotbar stacks move, packed into 9-15, and the two dirt stacks (50 +
     * 30 = 80) become 64 and 16; slots 2, 5 and 45 keep their stacks.
     */
    private static final String SORTED = String.join("\n",
            "2 minecraft:carrot 4", "5 minecraft:iron_helmet 1", "9 minecraft:wooden_pickaxe 1",
            "10 minecraft:diamond_sword 1", "11 minecraft:iron_helmet 1", "12 minecraft:apple 3", "13 minecraft:bread 5",
            "14 minecraft:dirt 64", "15 minecraft:dirt 16", "45 minecraft:sand 7", "cursor empty");

    /**
     * JUnit gives each test a new empty directory, so no config exists until a run or the test
     * writes one.
     */
    @TempDir
    Path gameDir;

    /** Runs the start in a JVM of its own, as a player would, and returns all that it printed and logged. */
    private String play(String config, String... commands) throws Exception {
        // Null keeps whatever config file is there; any other string, even an empty one, replaces
        // it.
        if (config != null) {
            Files.createDirectories(gameDir.resolve("config"));
            Files.writeString(configFile(), config);
        }
        // The same java binary and classpath as the test, so the child finds the stubs, the mod
        // and its resources; stderr is merged so that logged lines are captured too.
        Process start = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Main.class.getName(), "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        // Closing the stream ends the child's input, so without quit its read loop stops at end of
        // input.
        try (OutputStream in = start.getOutputStream()) {
            in.write((INVENTORY + "\n" + String.join("\n", commands)).getBytes(UTF_8));
        }
        // All output is read before waitFor, so a child that fills the pipe cannot block while the
        // test waits.
        String out = new String(start.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, start.waitFor(), out);
        return out;
    }

    /** The blocks stand in the output in this order. */
    private static void assertShows(String out, String... blocks) {
        // Each block is searched for from the end of the previous match, so SORTED listed after
        // UNSORTED must come from a later show.
        int at = 0;
        for (String block : blocks) {
            at = out.indexOf(block, at);
            assertTrue(at >= 0, "missing, in order:\n" + block + "\nin:\n" + out);
            at += block.length();
        }
    }

    private Path configFile() {
        return gameDir.resolve("config/quicksort.json");
    }

    @Test
    void configIsCreatedThenReadAndFallsBackToDefaults() throws Exception {
        // Only quit is sent, so the start runs with no config and is expected to write the
        // defaults.
        play(null, "quit");
        String written = Files.readString(configFile());
        assertTrue(written.contains("\"autoSortOnOpen\": false") && written.contains("\"mergeStacks\": true")
                && written.contains("\"minecraft:cobblestone\""), written);

        // A lone brace is invalid JSON: the test expects a logged fallback, no sort on open, and
        // the file left unchanged.
        String out = play("{", "open", "show");
        assertTrue(out.contains("Failed to load QuickSort config, using defaults"), out);
        assertShows(out, UNSORTED);
        assertEquals("{", Files.readString(configFile()));

        assertShows(play("", "open", "show"), UNSORTED);
    }

    @Test
    void sortButtonSortsAndAClickElsewhereDoesNothing() throws Exception {
        // 10,10 is expected to press nothing, so the first show is unsorted; 340,60 is expected to
        // hit the sort button.
        String out = play(null, "open", "click 10 10", "show", "click 340 60", "show");
        assertShows(out, UNSORTED, SORTED);
    }

    @Test
    void autoSortOnOpenSortsWhenTheScreenOpens() throws Exception {
        assertShows(play(null, "open", "show"), UNSORTED);
        Files.writeString(configFile(), Files.readString(configFile())
                .replace("\"autoSortOnOpen\": false", "\"autoSortOnOpen\": true"));
        assertShows(play(null, "open", "show"), SORTED);
    }

    @Test
    void sortKeySortsOncePerPressAndOnlyWithAScreenOpen() throws Exception {
        // R with the screen open sorts; after close the R press is expected to leave the apple in
        // 30; the last R sorts again without a show, so only the log count sees it.
        String out = play(null, "open", "key R", "show", "close", "give 30 minecraft:apple 1", "key R", "show",
                "open", "key R");
        assertShows(out, SORTED, "15 minecraft:dirt 16\n30 minecraft:apple 1\n45");
        // split gives one part more than there are matches.
        assertEquals(2, out.split("Starting inventory sort").length - 1, out);
    }

    @Test
    void sortRulesFollowTheConfig() throws Exception {
        String unmerged = play("{\"mergeStacks\": false}", "open", "click 340 60", "show");
        String mergedDirt = "14 minecraft:dirt 64\n15 minecraft:dirt 16";
        assertTrue(unmerged.contains(SORTED.replace(mergedDirt, "14 minecraft:dirt 50\n15 minecraft:dirt 30"))
                || unmerged.contains(SORTED.replace(mergedDirt, "14 minecraft:dirt 30\n15 minecraft:dirt 50")), unmerged);

        // With sortByCount, bread (5) is expected ahead of apple (3).
        String byCount = SORTED.replace("12 minecraft:apple 3\n13 minecraft:bread 5", "12 minecraft:bread 5\n13 minecraft:apple 3");
        assertShows(play("{\"sortByCount\": true}", "open", "click 340 60", "show"), byCount);
        // sortByName wins over sortByCount.
        assertShows(play("{\"sortByName\": true, \"sortByCount\": true}", "open", "click 340 60", "show"), SORTED);
        // In a chest every chest slot is kept; the player's stacks below it are sorted with it.
        assertShows(play(null, "open chest", "click 340 60", "show"), String.join("\n", "0 minecraft:wooden_pickaxe 1",
                "1 minecraft:diamond_sword 1", "2 minecraft:iron_helmet 1", "3 minecraft:apple 3", "4 minecraft:bread 5",
                "5 minecraft:dirt 64", "6 minecraft:dirt 16", "cursor empty"));
    }

    @Test
    void trashFilterAnswersFromTheLoadedConfig() throws Exception {
        // The zero-count dirt in 31 counts as empty, so it is expected neither as trash nor among
        // the trash slots.
        String commands = "give 3 minecraft:dirt 5\ngive 9 minecraft:bread 5\ngive 20 minecraft:sand 3\n"
                + "give 30 minecraft:cobblestone 1\ngive 31 minecraft:dirt 0\n";
        class_1735[] slots = startHere(commands);
        assertArrayEquals(new int[] {3, 20, 30}, TrashFilterManager.findTrashSlots(slots));
        assertFalse(TrashFilterManager.isTrashItem(slots[31].method_7677()));

        Files.writeString(configFile(), "{\"enableTrashFilter\": false}");
        assertArrayEquals(new int[0], TrashFilterManager.findTrashSlots(startHere(commands)));
    }

    /** Runs the start in this JVM, so that the trash filter's calls can be made on its inventory. */
    private class_1735[] startHere(String commands) throws Exception {
        // The commands replace System.in and finally restores it, even when main throws; with no
        // quit, main returns at end of input.
        InputStream stdin = System.in;
        System.setIn(new ByteArrayInputStream(commands.getBytes(UTF_8)));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setIn(stdin);
        }
        // method_1551 answers the client that the start built last, whose player handler holds the
        // slots given above.
        return class_310.method_1551().field_1724.field_7512.field_7761.toArray(new class_1735[0]);
    }
}
