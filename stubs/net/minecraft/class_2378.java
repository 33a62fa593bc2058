// Stand-in for the game's Registry (net.minecraft.registry.Registry): values kept by id, both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public <V extends T> V register(class_2960 id, V value) {
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    /** The id a value is registered under, null when it is not. */
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public T get(class_2960 id) {
        return byId.get(id);
    }
}
