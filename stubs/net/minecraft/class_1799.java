// Stand-in for the game's ItemStack (net.minecraft.item.ItemStack): an item and a count. Its name is
// made from the item's id ("minecraft:iron_helmet" gives "Iron Helmet"); the game has no language
// files here.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2561 method_7964() {
        String path = class_7923.field_41178.method_10221(item).path();
        return class_2561.method_43470(Arrays.stream(path.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public int method_7914() {
        return item.maxCount;
    }

    /** Same item, whatever the counts. */
    public static boolean method_7984(class_1799 a, class_1799 b) {
        return a.item == b.item;
    }
}
