/*
 * Client entry point that loads the config, then wires up the key binding, the per-tick check that
 * opens the settings screen, and the HUD draw callback. One static CpsTracker is shared by the HUD
 * callback, which reads it, and by recordMouseClick, which feeds it. The config load comes before
 * any registration, ahead of the settings screen that reads ConfigManager.get().
 */
package tanya.keys.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;

import tanya.keys.TanyaSKeys;
import tanya.keys.client.config.ConfigManager;
import tanya.keys.client.gui.TanyasKeysConfigScreen;
import tanya.keys.client.hud.KeystrokesHudRenderer;
import tanya.keys.client.input.CpsTracker;

public final class TanyasKeysClient implements ClientModInitializer {
    /**
     * Static so the static recordMouseClick can reach the same tracker instance that the HUD
     * callback draws from.
     */
    private static final CpsTracker CPS_TRACKER = new CpsTracker();

    private KeyMapping openConfigKey;

    @Override
    public void onInitializeClient() {
        ConfigManager.load();

        KeyMapping.Category category = KeyMapping.Category.register(TanyaSKeys.id("controls"));
        this.openConfigKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.tanyaskeys.open_config",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_K,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Drains every press queued since the last tick; each one opens a new settings screen
            // whose parent is the screen open at that moment.
            while (this.openConfigKey.consumeClick()) {
                client.gui.setScreen(new TanyasKeysConfigScreen(client.gui.screen()));
            }
        });

        // Drawn after the other HUD elements; the callback's own tracker argument is ignored and
        // the shared CPS tracker is passed instead.
        HudElementRegistry.addLast(
                TanyaSKeys.id("keystrokes_display"),
                (graphics, tracker) -> KeystrokesHudRenderer.render(graphics, CPS_TRACKER)
        );
    }

    /**
     * Entry point for click counting; each call is forwarded to the shared tracker that the HUD
     * reads.
     */
    public static void recordMouseClick(int button) {
        CPS_TRACKER.recordClick(button);
    }
}
