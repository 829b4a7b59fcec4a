/*
 * Draws a keystroke overlay anchored to a configured screen corner: a WASD cluster, plus optional
 * rows for jump, Shift/LCtrl and left/right mouse buttons with click rates. render reads the
 * config on every call and sizes the cluster from keySize and gap. It places the whole block with
 * anchorX/anchorY, then draws rows from the top down, moving y by keySize + gap after each row.
 * Every key goes through drawKey, which picks theme colours by pressed state and centres a label
 * trimmed to the key's width.
 */
package tanya.keys.client.hud;

import java.util.Locale;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import tanya.keys.client.config.ConfigManager;
import tanya.keys.client.config.HudAnchor;
import tanya.keys.client.config.HudTheme;
import tanya.keys.client.config.TanyasKeysConfig;
import tanya.keys.client.input.CpsTracker;

public final class KeystrokesHudRenderer {
    private KeystrokesHudRenderer() {
    }

    public static void render(GuiGraphicsExtractor graphics, CpsTracker cpsTracker) {
        TanyasKeysConfig config = ConfigManager.get();
        if (!config.enabled) {
            return;
        }

        Minecraft minecraft = Minecraft.getInstance();
        int keySize = config.keySize;
        int gap = config.gap;
        // Three keys and two gaps wide, two rows tall; for example, keySize 20 and gap 2 give 64
        // by 42 before any optional rows.
        int clusterWidth = keySize * 3 + gap * 2;
        int clusterHeight = keySize * 2 + gap;

        // Each enabled optional row adds one key height plus a gap. These additions must match the
        // rows drawn below, or bottom anchors would place the cluster too low or too high.
        if (config.showSpace) {
            clusterHeight += keySize + gap;
        }
        if (config.showModifiers) {
            clusterHeight += keySize + gap;
        }
        if (config.showMouseButtons) {
            clusterHeight += keySize + gap;
        }

        int left = anchorX(config.anchor, minecraft.getWindow().getGuiScaledWidth(), clusterWidth, config.margin);
        int top = anchorY(config.anchor, minecraft.getWindow().getGuiScaledHeight(), clusterHeight, config.margin);
        int y = top;

        // The up key sits in the middle column, offset by one key and one gap.
        drawMappedKey(graphics, minecraft.font, minecraft.options.keyUp, left + keySize + gap, y, keySize, keySize, config);
        y += keySize + gap;

        drawMappedKey(graphics, minecraft.font, minecraft.options.keyLeft, left, y, keySize, keySize, config);
        drawMappedKey(graphics, minecraft.font, minecraft.options.keyDown, left + keySize + gap, y, keySize, keySize, config);
        drawMappedKey(graphics, minecraft.font, minecraft.options.keyRight, left + (keySize + gap) * 2, y, keySize, keySize, config);
        y += keySize + gap;

        if (config.showSpace) {
            // Jump spans the full cluster width instead of a single key.
            drawMappedKey(graphics, minecraft.font, minecraft.options.keyJump, left, y, clusterWidth, keySize, config);
            y += keySize + gap;
        }

        if (config.showModifiers) {
            // The left half is floored and the right key takes the remainder, so both widths plus
            // the gap always equal clusterWidth; for example, 65 gives 31 and 32.
            int halfWidth = (clusterWidth - gap) / 2;
            drawKey(graphics, minecraft.font, "Shift", left, y, halfWidth, keySize, minecraft.options.keyShift.isDown(), config);
            // Labelled "LCtrl", but the pressed state comes from the sprint mapping.
            drawKey(graphics, minecraft.font, "LCtrl", left + halfWidth + gap, y, clusterWidth - halfWidth - gap, keySize, minecraft.options.keySprint.isDown(), config);
            y += keySize + gap;
        }

        if (config.showMouseButtons) {
            int halfWidth = (clusterWidth - gap) / 2;
            drawKey(graphics, minecraft.font, "LMB " + cpsTracker.leftCps(), left, y, halfWidth, keySize, minecraft.options.keyAttack.isDown(), config);
            drawKey(graphics, minecraft.font, "RMB " + cpsTracker.rightCps(), left + halfWidth + gap, y, clusterWidth - halfWidth - gap, keySize, minecraft.options.keyUse.isDown(), config);
        }
    }

    private static void drawMappedKey(GuiGraphicsExtractor graphics, Font font, KeyMapping key, int x, int y, int width, int height, TanyasKeysConfig config) {
        String label = key.getTranslatedKeyMessage().getString().toUpperCase(Locale.ROOT);
        drawKey(graphics, font, label, x, y, width, height, key.isDown(), config);
    }

    private static void drawKey(GuiGraphicsExtractor graphics, Font font, String label, int x, int y, int width, int height, boolean pressed, TanyasKeysConfig config) {
        HudTheme theme = config.theme;
        int fill = pressed ? theme.pressedColor() : theme.idleColor();
        int text = pressed ? theme.pressedTextColor() : theme.textColor();
        // Keeps 4 pixels of padding; Math.max keeps the limit at least 1 even for very narrow
        // keys.
        String fittedLabel = font.plainSubstrByWidth(label, Math.max(1, width - 4));

        graphics.fill(x, y, x + width, y + height, fill);
        graphics.outline(x, y, width, height, theme.borderColor());
        // Subtracting 9, the font's line height, before halving centres the text vertically;
        // horizontal centring uses the trimmed label's width.
        graphics.text(font, fittedLabel, x + (width - font.width(fittedLabel)) / 2, y + (height - 9) / 2, text, config.textShadow);
    }

    private static int anchorX(HudAnchor anchor, int screenWidth, int clusterWidth, int margin) {
        return switch (anchor) {
            case TOP_LEFT, BOTTOM_LEFT -> margin;
            // If the cluster is wider than the screen, this offset goes negative and the cluster
            // runs off the left edge.
            case TOP_RIGHT, BOTTOM_RIGHT -> screenWidth - clusterWidth - margin;
        };
    }

    private static int anchorY(HudAnchor anchor, int screenHeight, int clusterHeight, int margin) {
        return switch (anchor) {
            case TOP_LEFT, TOP_RIGHT -> margin;
            case BOTTOM_LEFT, BOTTOM_RIGHT -> screenHeight - clusterHeight - margin;
        };
    }
}
