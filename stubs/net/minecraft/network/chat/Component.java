// Stand-in for the game's text: a literal, or a translation key resolved from the loaded language.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class Component {
    /**
     * en_us: the game's own keys that the mod uses, and the mods' lang files added by the loader.
     */
    public static final Map<String, String> LANGUAGE = new HashMap<>(Map.of("options.on", "ON", "options.off", "OFF", "gui.done", "Done"));

    private final String key;
    private final String literal;
    private final Object[] args;

    private Component(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, null, args);
    }

    public static Component literal(String text) {
        return new Component(null, text, new Object[0]);
    }

    /**
     * An unknown key shows as itself, as in the game.
     */
    public String getString() {
        if (this.literal != null) {
            return this.literal;
        }
        Object[] values = Arrays.stream(this.args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(LANGUAGE.getOrDefault(this.key, this.key), values);
    }
}
