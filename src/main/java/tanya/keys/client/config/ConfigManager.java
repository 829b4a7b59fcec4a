package tanya.keys.client.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import tanya.keys.TanyaSKeys;

/**
 * Holds the one settings object that the screen and the HUD share, and keeps it in
 * config/tanyaskeys.json.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static TanyasKeysConfig config = new TanyasKeysConfig();

    private ConfigManager() {
    }

    public static TanyasKeysConfig get() {
        return config;
    }

    /**
     * A missing, unreadable or broken file keeps the defaults, so a bad edit never stops the game.
     */
    public static void load() {
        Path path = path();
        TanyasKeysConfig loaded = null;
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                loaded = GSON.fromJson(reader, TanyasKeysConfig.class);
            } catch (IOException | JsonParseException exception) {
                TanyaSKeys.LOGGER.warn("Could not read {}, keeping the default settings", path, exception);
            }
        }
        // An empty file reads as null.
        config = loaded == null ? new TanyasKeysConfig() : loaded;
        config.sanitize();
    }

    public static void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException exception) {
            TanyaSKeys.LOGGER.error("Could not save {}", path, exception);
        }
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(TanyaSKeys.MOD_ID + ".json");
    }
}
