/*
 * Named bundles of HUD layout values that the settings screen steps through. Each constant holds a
 * key size, gap, margin and three visibility flags. apply copies them into a TanyasKeysConfig and
 * records the constant as its preset, and next defines the cycling order.
 */
package tanya.keys.client.config;

public enum HudPreset {
    DEFAULT("default", 20, 2, 12, true, true, true),
    COMPACT("compact", 16, 1, 8, true, false, true),
    STREAMER("streamer", 24, 3, 16, true, true, true),
    MINIMAL("minimal", 18, 1, 8, false, false, false),
    /**
     * CUSTOM carries DEFAULT's numbers but is never returned by next(); it labels a config whose
     * values were edited by hand.
     */
    CUSTOM("custom", 20, 2, 12, true, true, true);

    private final String id;
    private final int keySize;
    private final int gap;
    private final int margin;
    private final boolean showSpace;
    private final boolean showModifiers;
    private final boolean showMouseButtons;

    HudPreset(
            String id,
            int keySize,
            int gap,
            int margin,
            boolean showSpace,
            boolean showModifiers,
            boolean showMouseButtons
    ) {
        this.id = id;
        this.keySize = keySize;
        this.gap = gap;
        this.margin = margin;
        this.showSpace = showSpace;
        this.showModifiers = showModifiers;
        this.showMouseButtons = showMouseButtons;
    }

    public String translationKey() {
        return "tanyaskeys.preset." + this.id;
    }

    public HudPreset next() {
        return switch (this) {
            // CUSTOM rejoins the cycle at COMPACT, as DEFAULT does, giving DEFAULT → COMPACT →
            // STREAMER → MINIMAL → DEFAULT.
            case DEFAULT, CUSTOM -> COMPACT;
            case COMPACT -> STREAMER;
            case STREAMER -> MINIMAL;
            case MINIMAL -> DEFAULT;
        };
    }

    /**
     * Overwrites only the preset, the sizes and the visibility flags; enabled, textShadow, anchor
     * and theme keep their current values.
     */
    public void apply(TanyasKeysConfig config) {
        config.preset = this;
        config.keySize = this.keySize;
        config.gap = this.gap;
        config.margin = this.margin;
        config.showSpace = this.showSpace;
        config.showModifiers = this.showModifiers;
        config.showMouseButtons = this.showMouseButtons;
    }
}
