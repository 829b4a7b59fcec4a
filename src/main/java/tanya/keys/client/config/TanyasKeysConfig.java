/*
 * Mutable settings object for the keystroke HUD, with public fields that the settings screen and
 * presets write directly. The field initializers are the defaults: resetDefaults copies them from
 * a fresh instance, and sanitize pulls numbers back into range and replaces null enums.
 */
package tanya.keys.client.config;

public final class TanyasKeysConfig {
    public boolean enabled = true;
    public boolean showSpace = true;
    public boolean showModifiers = true;
    public boolean showMouseButtons = true;
    public boolean textShadow = false;
    public int keySize = 20;
    public int gap = 2;
    public int margin = 12;
    public HudAnchor anchor = HudAnchor.TOP_RIGHT;
    public HudTheme theme = HudTheme.CLASSIC;
    public HudPreset preset = HudPreset.DEFAULT;

    /**
     * Clamps to the ranges the settings screen offers, so keySize 50 becomes 40 and gap -3 becomes
     * 0. A null preset becomes CUSTOM rather than DEFAULT, since the stored sizes may not match
     * any preset.
     */
    public void sanitize() {
        this.keySize = Math.clamp(this.keySize, 14, 40);
        this.gap = Math.clamp(this.gap, 0, 10);
        this.margin = Math.clamp(this.margin, 0, 40);

        if (this.anchor == null) {
            this.anchor = HudAnchor.TOP_RIGHT;
        }

        if (this.theme == null) {
            this.theme = HudTheme.CLASSIC;
        }

        if (this.preset == null) {
            this.preset = HudPreset.CUSTOM;
        }
    }

    /**
     * Copying from a new instance keeps the field initializers as the single source of defaults; a
     * field added to the class must also be copied here or reset will leave it unchanged.
     */
    public void resetDefaults() {
        TanyasKeysConfig defaults = new TanyasKeysConfig();
        this.enabled = defaults.enabled;
        this.showSpace = defaults.showSpace;
        this.showModifiers = defaults.showModifiers;
        this.showMouseButtons = defaults.showMouseButtons;
        this.textShadow = defaults.textShadow;
        this.keySize = defaults.keySize;
        this.gap = defaults.gap;
        this.margin = defaults.margin;
        this.anchor = defaults.anchor;
        this.theme = defaults.theme;
        this.preset = defaults.preset;
    }
}
