package tanya.keys.client.config;

/**
 * The screen corner the HUD is drawn from. The margin is measured from both edges of that corner.
 */
public enum HudAnchor {
    TOP_LEFT("top_left"),
    TOP_RIGHT("top_right"),
    BOTTOM_LEFT("bottom_left"),
    BOTTOM_RIGHT("bottom_right");

    private final String id;

    HudAnchor(String id) {
        this.id = id;
    }

    public String translationKey() {
        return "tanyaskeys.anchor." + this.id;
    }

    /**
     * Follows declaration order and wraps, so BOTTOM_RIGHT returns TOP_LEFT.
     */
    public HudAnchor next() {
        HudAnchor[] values = values();
        return values[(this.ordinal() + 1) % values.length];
    }
}
