// Stand-in for the player in a world; the mod only asks whether there is one.
package net.minecraft.client.player;

public final class LocalPlayer {
}
