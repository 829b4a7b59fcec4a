/*
 * Settings screen for the keystroke HUD: a two-column grid of buttons that edit the config object
 * from ConfigManager.get() in place, plus a full-width Done button. Most buttons toggle a flag or
 * step through a fixed list of values and relabel themselves. Changing the preset or resetting
 * instead rebuilds the whole screen so every label is refreshed. Editing a size, spacing, margin
 * or visibility flag relabels the preset as CUSTOM through markCustom. Nothing is saved until
 * onClose.
 */
package tanya.keys.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import tanya.keys.client.config.ConfigManager;
import tanya.keys.client.config.HudPreset;
import tanya.keys.client.config.HudTheme;
import tanya.keys.client.config.TanyasKeysConfig;

public final class TanyasKeysConfigScreen extends Screen {
    /**
     * Allowed values for the stepped buttons, in ascending order as nextValue requires; their ends
     * match the clamp ranges in TanyasKeysConfig.sanitize.
     */
    private static final int[] KEY_SIZES = new int[]{14, 16, 18, 20, 24, 28, 32, 36, 40};
    private static final int[] GAPS = new int[]{0, 1, 2, 3, 4, 6, 8, 10};
    private static final int[] MARGINS = new int[]{0, 4, 8, 12, 16, 20, 24, 32, 40};

    private final Screen parent;
    private final TanyasKeysConfig config;
    private Button presetButton;

    public TanyasKeysConfigScreen(Screen parent) {
        super(Component.translatable("tanyaskeys.config.title"));
        this.parent = parent;
        this.config = ConfigManager.get();
    }

    @Override
    protected void init() {
        int gap = 8;
        // Each column takes half the width left after 40 pixels of padding and the gap, kept
        // between 100 and 154. At width 427, (427 - 40 - 8) / 2 = 189 is capped to 154, giving
        // left = (427 - 316) / 2 = 55 and right = 55 + 154 + 8 = 217.
        int buttonWidth = Math.min(154, Math.max(100, (this.width - 40 - gap) / 2));
        int left = (this.width - (buttonWidth * 2 + gap)) / 2;
        int right = left + buttonWidth + gap;
        // Below 220 pixels the grid starts at 28 with 20-pixel rows, so the Done button ends at 28
        // + 120 + 20 = 168. Otherwise the grid starts at 58 or lower, leaving room for the theme
        // preview drawn at y 42.
        boolean compact = this.height < 220;
        int top = compact ? 28 : Math.max(58, this.height / 2 - 62);
        int row = compact ? 20 : 22;

        this.addRenderableWidget(Button.builder(option("enabled", onOff(this.config.enabled)), button -> {
            this.config.enabled = !this.config.enabled;
            button.setMessage(option("enabled", onOff(this.config.enabled)));
        }).bounds(left, top, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("theme", Component.translatable(this.config.theme.translationKey())), button -> {
            this.config.theme = this.config.theme.next();
            button.setMessage(option("theme", Component.translatable(this.config.theme.translationKey())));
        }).bounds(right, top, buttonWidth, 20).build());

        // Stored in a field so markCustom can relabel it when another button edits a
        // preset-controlled value.
        this.presetButton = this.addRenderableWidget(Button.builder(option("preset", Component.translatable(this.config.preset.translationKey())), button -> {
            this.config.preset = this.config.preset.next();
            this.config.preset.apply(this.config);
            // The preset changes several values at once, and the other buttons set their labels
            // only in init, so a fresh screen with the same parent is opened to rebuild them all.
            // Nothing is saved here.
            if (this.minecraft != null) {
                this.minecraft.gui.setScreen(new TanyasKeysConfigScreen(this.parent));
            }
        }).bounds(left, top + row, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("position", Component.translatable(this.config.anchor.translationKey())), button -> {
            this.config.anchor = this.config.anchor.next();
            button.setMessage(option("position", Component.translatable(this.config.anchor.translationKey())));
        }).bounds(right, top + row, buttonWidth, 20).build());

        // nextValue advances by one list entry, so repeated clicks on 20 go 24, 28 ... 40 and then
        // wrap to 14.
        this.addRenderableWidget(Button.builder(option("key_size", Component.literal(Integer.toString(this.config.keySize))), button -> {
            this.config.keySize = nextValue(KEY_SIZES, this.config.keySize);
            this.markCustom();
            button.setMessage(option("key_size", Component.literal(Integer.toString(this.config.keySize))));
        }).bounds(left, top + row * 2, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("spacing", Component.literal(Integer.toString(this.config.gap))), button -> {
            this.config.gap = nextValue(GAPS, this.config.gap);
            this.markCustom();
            button.setMessage(option("spacing", Component.literal(Integer.toString(this.config.gap))));
        }).bounds(right, top + row * 2, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("margin", Component.literal(Integer.toString(this.config.margin))), button -> {
            this.config.margin = nextValue(MARGINS, this.config.margin);
            this.markCustom();
            button.setMessage(option("margin", Component.literal(Integer.toString(this.config.margin))));
        }).bounds(left, top + row * 3, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("text_shadow", onOff(this.config.textShadow)), button -> {
            this.config.textShadow = !this.config.textShadow;
            button.setMessage(option("text_shadow", onOff(this.config.textShadow)));
        }).bounds(right, top + row * 3, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("space", onOff(this.config.showSpace)), button -> {
            this.config.showSpace = !this.config.showSpace;
            this.markCustom();
            button.setMessage(option("space", onOff(this.config.showSpace)));
        }).bounds(left, top + row * 4, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("modifiers", onOff(this.config.showModifiers)), button -> {
            this.config.showModifiers = !this.config.showModifiers;
            this.markCustom();
            button.setMessage(option("modifiers", onOff(this.config.showModifiers)));
        }).bounds(right, top + row * 4, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(option("mouse_cps", onOff(this.config.showMouseButtons)), button -> {
            this.config.showMouseButtons = !this.config.showMouseButtons;
            this.markCustom();
            button.setMessage(option("mouse_cps", onOff(this.config.showMouseButtons)));
        }).bounds(left, top + row * 5, buttonWidth, 20).build());

        // Resets in place, then rebuilds the screen for the same reason as the preset button; the
        // reset values are saved only when the screen is closed.
        this.addRenderableWidget(Button.builder(Component.translatable("tanyaskeys.config.reset"), button -> {
            this.config.resetDefaults();
            if (this.minecraft != null) {
                this.minecraft.gui.setScreen(new TanyasKeysConfigScreen(this.parent));
            }
        }).bounds(right, top + row * 5, buttonWidth, 20).build());

        // Spans both columns, including the middle gap, six rows below the top.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> this.onClose())
                .bounds(left, top + row * 6, buttonWidth * 2 + gap, 20)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // The preview is drawn only when the grid uses its non-compact layout; at smaller heights
        // the rows start at 28 and would overlap it.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        graphics.centeredText(this.font, this.title, this.width / 2, 14, 0xFFFFFFFF);

        if (this.height >= 220) {
            this.drawThemePreview(graphics, this.width / 2, 42);
        }
    }

    /**
     * The only place the screen saves changes, and it runs before returning to the screen that
     * opened this one.
     */
    @Override
    public void onClose() {
        ConfigManager.save();
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }

    /**
     * Four 14-pixel squares with 2-pixel gaps span 4 * 14 + 3 * 2 = 62 pixels, so drawing starts
     * 31 pixels left of centerX. The second and fourth squares use the pressed fill colour so both
     * states can be seen together.
     */
    private void drawThemePreview(GuiGraphicsExtractor graphics, int centerX, int y) {
        HudTheme theme = this.config.theme;
        int size = 14;
        int gap = 2;
        int startX = centerX - (size * 4 + gap * 3) / 2;

        for (int index = 0; index < 4; index++) {
            int x = startX + index * (size + gap);
            boolean pressed = index == 1 || index == 3;
            graphics.fill(x, y, x + size, y + size, pressed ? theme.pressedColor() : theme.idleColor());
            graphics.outline(x, y, size, size, theme.borderColor());
        }
    }

    /**
     * Builds each label from the shared option pattern, filling in the option name and its current
     * value.
     */
    private static Component option(String key, Component value) {
        return Component.translatable(
                "tanyaskeys.config.option",
                Component.translatable("tanyaskeys.config." + key),
                value
        );
    }

    private static Component onOff(boolean value) {
        return Component.translatable(value ? "options.on" : "options.off");
    }

    // Steps to the entry after the first one not below current, wrapping around.
    private static int nextValue(int[] values, int current) {
        // With KEY_SIZES and current 22, which is not in the list, the first entry not below it is
        // 24 at index 4, so 28 is returned and 24 is skipped. A current above every entry, such as
        // 50, falls through to the first value.
        for (int index = 0; index < values.length; index++) {
            if (values[index] >= current) {
                return values[(index + 1) % values.length];
            }
        }

        return values[0];
    }

    /**
     * presetButton can be null only before init has created it, hence the check before
     * relabelling.
     */
    private void markCustom() {
        this.config.preset = HudPreset.CUSTOM;
        if (this.presetButton != null) {
            this.presetButton.setMessage(option("preset", Component.translatable(this.config.preset.translationKey())));
        }
    }
}
