// Stand-in for the game's renderer: prints each draw call as a line on standard output.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    public void fill(int x1, int y1, int x2, int y2, int color) {
        this.print("fill %d %d %d %d #%08X", x1, y1, x2, y2, color);
    }

    public void outline(int x, int y, int width, int height, int color) {
        this.print("outline %d %d %d %d #%08X", x, y, width, height, color);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        this.print("text \"%s\" %d %d #%08X shadow=%b", text, x, y, color, shadow);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        this.print("centeredText \"%s\" %d %d #%08X", text.getString(), x, y, color);
    }

    public void print(String format, Object... args) {
        System.out.println(String.format(format, args));
    }
}
