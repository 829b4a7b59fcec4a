// Stand-in for the game's start class: boots the loader, then plays one command a line from
// standard input until "quit" or the end of input. The README lists the commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.player.LocalPlayer;
import org.lwjgl.glfw.GLFW;

/**
 * Drives the game stubs from typed commands instead of a window and a game loop, and ignores its
 * command-line arguments, which the game's own start class parses into launch options. Client
 * ticks, HUD rendering and screen resizes happen only when a command asks for them, unlike the
 * game, which ticks and renders on its own every frame.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        FabricLoader.getInstance().launch();
        Minecraft minecraft = Minecraft.getInstance();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.equals("quit"); line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            Screen screen = minecraft.gui.screen();
            switch (words[0]) {
                case "tick" -> ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(minecraft));
                case "key" -> {
                    key(minecraft, words[1], true);
                    key(minecraft, words[1], false);
                }
                case "hold" -> key(minecraft, words[1], true);
                case "release" -> key(minecraft, words[1], false);
                case "mouse" -> minecraft.mouseHandler.onButton(0L, new MouseButtonInfo(Integer.parseInt(words[1])),
                        words[2].equals("press") ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
                case "button" -> screen.widgets().get(Integer.parseInt(words[1])).onPress();
                case "esc" -> screen.onClose();
                case "render" -> {
                    GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
                    HudElementRegistry.elements().forEach(element -> element.render(graphics, new DeltaTracker()));
                    if (screen != null) {
                        screen.extractRenderState(graphics, 0, 0, 0.0F);
                    }
                }
                case "size" -> {
                    minecraft.getWindow().resize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    if (screen != null) {
                        screen.init(minecraft, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    }
                }
                case "player" -> minecraft.player = words[1].equals("on") ? new LocalPlayer() : null;
                case "wait" -> Thread.sleep(Long.parseLong(words[1]));
                case "" -> {
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    /**
     * A letter, or a GLFW key number. Keys reach their mappings only while no screen is open.
     */
    private static void key(Minecraft minecraft, String key, boolean down) {
        int code = key.chars().allMatch(Character::isDigit) ? Integer.parseInt(key) : Character.toUpperCase(key.charAt(0));
        if (minecraft.gui.screen() == null) {
            KeyMapping.set(InputConstants.Type.KEYSYM, code, down);
        }
    }
}
