// Stand-in for the game's key mapping: a key that counts its presses and knows whether it is held.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class KeyMapping {
    /**
     * The mappings that input reaches: the game's own and those registered by mods.
     */
    public static final List<KeyMapping> ALL = new ArrayList<>();

    private final InputConstants.Type type;
    private final int code;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.type = type;
        this.code = code;
    }

    /**
     * Presses or releases every mapping bound to that key; each press is one click to consume.
     */
    public static void set(InputConstants.Type type, int code, boolean down) {
        for (KeyMapping mapping : ALL) {
            if (mapping.type == type && mapping.code == code) {
                mapping.down = down;
                if (down) {
                    mapping.clickCount++;
                }
            }
        }
    }

    public boolean consumeClick() {
        if (this.clickCount == 0) {
            return false;
        }
        this.clickCount--;
        return true;
    }

    public boolean isDown() {
        return this.down;
    }

    /**
     * GLFW's letter codes are the letters themselves.
     */
    public Component getTranslatedKeyMessage() {
        return Component.literal(this.code == GLFW.GLFW_KEY_SPACE ? "Space" : Character.toString(this.code));
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
