/*
 * Fixed colour palettes for the keystroke HUD, each giving fill colours for idle and pressed keys,
 * a border colour and text colours for both states as packed ints. The settings screen cycles
 * through them with next and renders a preview from the fill and border colours, and
 * translationKey supplies the label shown for each.
 */
package tanya.keys.client.config;

public enum HudTheme {
    /**
     * Constructor order is id, idle fill, pressed fill, border, text, pressed text; swapping two
     * columns changes which part of the HUD gets which colour.
     */
    CLASSIC("classic", 0xAA202020, 0xFF55FF55, 0xFFFFFFFF, 0xFFFFFFFF, 0xFF101010),
    MIDNIGHT("midnight", 0xCC101827, 0xFF21C7E8, 0xFF70D7FF, 0xFFF4FAFF, 0xFF071018),
    CRIMSON("crimson", 0xCC1B1013, 0xFFE02F45, 0xFFFF687A, 0xFFFFF5F6, 0xFFFFFFFF),
    AMETHYST("amethyst", 0xCC1D1429, 0xFF9B5DE5, 0xFFD4A9FF, 0xFFFFF7FF, 0xFFFFFFFF),
    SUNSET("sunset", 0xCC2B1712, 0xFFFF8A3D, 0xFFFFC067, 0xFFFFFAF2, 0xFF291006),
    MONOCHROME("monochrome", 0xBB101010, 0xFFF2F2F2, 0xFFD0D0D0, 0xFFF2F2F2, 0xFF111111);

    private final String id;
    private final int idleColor;
    private final int pressedColor;
    private final int borderColor;
    private final int textColor;
    private final int pressedTextColor;

    HudTheme(String id, int idleColor, int pressedColor, int borderColor, int textColor, int pressedTextColor) {
        this.id = id;
        this.idleColor = idleColor;
        this.pressedColor = pressedColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.pressedTextColor = pressedTextColor;
    }

    public String translationKey() {
        return "tanyaskeys.theme." + this.id;
    }

    public int idleColor() {
        return this.idleColor;
    }

    public int pressedColor() {
        return this.pressedColor;
    }

    public int borderColor() {
        return this.borderColor;
    }

    public int textColor() {
        return this.textColor;
    }

    public int pressedTextColor() {
        return this.pressedTextColor;
    }

    /**
     * Follows declaration order and wraps, so MONOCHROME (ordinal 5) gives (5 + 1) % 6 = 0,
     * CLASSIC; adding a constant puts it in the cycle automatically.
     */
    public HudTheme next() {
        HudTheme[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }
}
