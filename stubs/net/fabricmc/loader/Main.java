// Stand-in for Fabric Loader launching the game client. It reads fabric.mod.json, runs the mod's
// main and then client entrypoints, and applies the HEAD injections of the mixin config it names.
// Then it gives the player the 46-slot inventory and a chest, in a window of scaled size 480 x 270,
// and reads the player's commands from standard input, one a line (see README).
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_636;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private record Injection(String target, String method, Method handler, Object mixin) {
    }

    private static final List<Injection> HEAD_INJECTIONS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        FabricLoader.getInstance().setGameDir(gameDir);

        JsonObject mod = readJson("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(Class.forName(name.getAsString()))).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(Class.forName(name.getAsString()))).onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            applyMixins(readJson(config.getAsString()));
        }

        Class.forName(class_1802.class.getName()); // registers the items, as the game's bootstrap does
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        class_1661 inventory = new class_1661();
        class_1715 grid = new class_1715();
        List<class_1735> slots = new ArrayList<>(List.of(new class_1735(new class_1731(), 0)));
        for (int i = 0; i < 4; i++) {
            slots.add(new class_1735(grid, i));
        }
        for (int i = 39; i >= 36; i--) {
            slots.add(new class_1735(inventory, i));
        }
        withStorage(slots, inventory).add(new class_1735(inventory, 40));
        client.field_1724.field_7512 = new class_1703(0, slots);
        class_1263 chest = new class_1263(27);
        List<class_1735> chestSlots = new ArrayList<>();
        for (int i = 0; i < 27; i++) {
            chestSlots.add(new class_1735(chest, i));
        }
        client.field_1761 = new class_636();
        play(client, new class_1703(1, withStorage(chestSlots, inventory)),
                new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Adds the player's main inventory (9-35), then the hotbar (0-8), as the game's handlers show them. */
    private static List<class_1735> withStorage(List<class_1735> slots, class_1661 inventory) {
        for (int i = 0; i < 36; i++) {
            slots.add(new class_1735(inventory, (i + 9) % 36));
        }
        return slots;
    }

    /** What the mixin weaves in at the head of a target method: each HEAD injection into it, in order. */
    public static void injectHead(Class<?> target, String method) {
        for (Injection injection : HEAD_INJECTIONS) {
            if (injection.target.equals(target.getName()) && injection.method.equals(method)) {
                try {
                    injection.handler.invoke(injection.mixin, new CallbackInfo(method, false));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = Main.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Object create(Class<?> type) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** The config's client mixins: @Mixin is kept in the class file only, so it is read from there. */
    private static void applyMixins(JsonObject config) throws Exception {
        // Only the config's client list is read, unlike Mixin, which also applies the list under
        // mixins.
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            ClassNode node = new ClassNode();
            try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            // Targets come only from the first attribute of @Mixin, read as class types; Mixin
            // also accepts targets given as class-name strings.
            List<?> targets = node.invisibleAnnotations.stream()
                    .filter(annotation -> annotation.desc.equals(Type.getDescriptor(Mixin.class)))
                    .map(annotation -> (List<?>) annotation.values.get(1)).findFirst().orElseThrow();
            Object instance = create(mixin);
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only the first @At of a handler is looked at and only HEAD is applied, while
                // Mixin also injects at points such as RETURN or INVOKE.
                if (inject != null && inject.at()[0].value().equals("HEAD")) {
                    handler.setAccessible(true);
                    for (Object target : targets) {
                        for (String method : inject.method()) {
                            HEAD_INJECTIONS.add(new Injection(((Type) target).getClassName(), method, handler, instance));
                        }
                    }
                }
            }
        }
    }

    private static void play(class_310 client, class_1703 chest, BufferedReader in) throws IOException {
        class_1703 playerHandler = client.field_1724.field_7512;
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            String[] words = line.trim().split("\\s+");
            class_1703 handler = client.field_1724.field_7512;
            try {
                switch (words[0]) {
                    case "give" -> give(handler.field_7761, Integer.parseInt(words[1]), words[2], Integer.parseInt(words[3]));
                    case "open" -> {
                        client.field_1724.field_7512 = words.length > 1 && words[1].equals("chest") ? chest : playerHandler;
                        client.setScreen(new class_465<>());
                    }
                    case "click" -> {
                        if (client.field_1755 != null) {
                            client.field_1755.mouseClicked(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                        }
                    }
                    case "key" -> {
                        class_304.onKeyPressed(Character.toUpperCase(words[1].charAt(0)));
                        client.tick();
                    }
                    case "close" -> {
                        client.setScreen(null);
                        client.field_1724.field_7512 = playerHandler;
                    }
                    case "show" -> show(handler);
                    case "" -> {
                    }
                    default -> System.out.println("Unknown command: " + words[0]);
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                System.out.println("Commands: give SLOT ID COUNT, open [chest], click X Y, key K, close, show, quit");
            }
        }
    }

    private static void give(List<class_1735> slots, int slot, String id, int count) {
        String[] parts = id.split(":", 2);
        class_1792 item = parts.length < 2 ? null : class_7923.field_41178.get(class_2960.method_60655(parts[0], parts[1]));
        if (slot < 0 || slot >= slots.size()) {
            System.out.println("No slot " + slot + ": the inventory has slots 0 to " + (slots.size() - 1));
        } else if (item == null) {
            System.out.println("Unknown item id: " + id);
        } else {
            slots.get(slot).setStack(new class_1799(item, count));
        }
    }

    private static void show(class_1703 handler) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < handler.field_7761.size(); i++) {
            class_1799 stack = handler.field_7761.get(i).method_7677();
            if (!stack.method_7960()) {
                out.append(i).append(' ').append(describe(stack)).append('\n');
            }
        }
        class_1799 cursor = handler.getCursorStack();
        System.out.println(out.append("cursor ").append(cursor.method_7960() ? "empty" : describe(cursor)));
    }

    private static String describe(class_1799 stack) {
        return class_7923.field_41178.method_10221(stack.method_7909()) + " " + stack.method_7947();
    }
}
