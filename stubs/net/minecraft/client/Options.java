// Stand-in for the game's options: the default keys that the HUD shows.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class Options {
    private static final KeyMapping.Category GAME = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("minecraft", "game"));

    /**
     * Fixed default keys here; the real game loads rebound keys from its options file.
     */
    public final KeyMapping keyUp = key("key.forward", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_W);
    public final KeyMapping keyLeft = key("key.left", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_A);
    public final KeyMapping keyDown = key("key.back", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_S);
    public final KeyMapping keyRight = key("key.right", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_D);
    public final KeyMapping keyJump = key("key.jump", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_SPACE);
    public final KeyMapping keyShift = key("key.sneak", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_SHIFT);
    public final KeyMapping keySprint = key("key.sprint", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_CONTROL);
    public final KeyMapping keyAttack = key("key.attack", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT);
    public final KeyMapping keyUse = key("key.use", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT);

    private static KeyMapping key(String name, InputConstants.Type type, int code) {
        KeyMapping mapping = new KeyMapping(name, type, code, GAME);
        KeyMapping.ALL.add(mapping);
        return mapping;
    }
}
