// Stand-in for the game's frame timer, handed to HUD elements; the mod reads nothing from it.
package net.minecraft.client;

public final class DeltaTracker {
}
