// Stand-in for the game's screen: a title, a size and a list of buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    /**
     * Sizes the screen and builds its widgets anew, on opening and on every resize.
     */
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        this.widgets.clear();
        this.init();
    }

    protected void init() {
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        this.widgets.add(widget);
        return widget;
    }

    public List<Button> widgets() {
        return this.widgets;
    }

    /**
     * Only the buttons are drawn here, each tagged with its index; the real screen also draws its
     * background.
     */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        for (int index = 0; index < this.widgets.size(); index++) {
            this.widgets.get(index).extractRenderState(graphics, index);
        }
    }

    public void onClose() {
        this.minecraft.gui.setScreen(null);
    }
}
