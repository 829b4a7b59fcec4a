// Stand-in for Fabric API's HUD registry: the game draws the elements in the order they were added.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    private static final Map<Identifier, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void addLast(Identifier id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    public static Collection<HudElement> elements() {
        return ELEMENTS.values();
    }

    public interface HudElement {
        void render(GuiGraphicsExtractor graphics, DeltaTracker tracker);
    }
}
