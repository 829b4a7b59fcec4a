/*
 * Hooks the start of MouseHandler.onButton and forwards the button number to the client's click
 * recorder. Only presses are counted, never releases, and only while a player exists and no screen
 * is open.
 */
package tanya.keys.client.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.input.MouseButtonInfo;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tanya.keys.client.TanyasKeysClient;

@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {
    @Inject(method = "onButton", at = @At("HEAD"))
    private void tanyaskeys$recordClick(long handle, MouseButtonInfo buttonInfo, int action, CallbackInfo callbackInfo) {
        Minecraft minecraft = Minecraft.getInstance();
        // Clicks inside menus or before joining a world are not counted toward the click rates.
        if (action != GLFW.GLFW_PRESS || minecraft.player == null || minecraft.gui.screen() != null) {
            return;
        }

        TanyasKeysClient.recordMouseClick(buttonInfo.button());
    }
}
