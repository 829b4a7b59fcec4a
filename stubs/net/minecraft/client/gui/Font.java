// Stand-in for the game's font: every character is 6 px wide.
package net.minecraft.client.gui;

public final class Font {
    private static final int CHARACTER_WIDTH = 6;

    public int width(String text) {
        return text.length() * CHARACTER_WIDTH;
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), maxWidth / CHARACTER_WIDTH));
    }
}
