// Stand-in for Fabric Loader's FabricLoader: the config folder under the game directory that the
// start sets.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path gameDir = Path.of(".");

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir;
    }

    /** GAMEDIR/config, created when missing. */
    public Path getConfigDir() {
        try {
            return Files.createDirectories(gameDir.resolve("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
