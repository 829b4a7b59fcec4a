// Stand-in for the game's mouse input: mixins' HEAD handlers run first, then the button's key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.input.MouseButtonInfo;
import org.lwjgl.glfw.GLFW;

public final class MouseHandler {
    private final Minecraft minecraft;

    public MouseHandler(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void onButton(long handle, MouseButtonInfo buttonInfo, int action) {
        FabricLoader.getInstance().runHeadInjections(MouseHandler.class, "onButton", handle, buttonInfo, action);
        if (this.minecraft.gui.screen() == null) {
            KeyMapping.set(InputConstants.Type.MOUSE, buttonInfo.button(), action == GLFW.GLFW_PRESS);
        }
    }
}
