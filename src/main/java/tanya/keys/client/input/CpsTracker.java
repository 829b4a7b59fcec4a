package tanya.keys.client.input;

import java.util.ArrayDeque;
import java.util.Deque;

import org.lwjgl.glfw.GLFW;

/**
 * Keeps the press times of each mouse button, so the HUD can show the clicks of the last second.
 */
public final class CpsTracker {
    private static final long WINDOW_NANOS = 1_000_000_000L;

    private final Deque<Long> leftClicks = new ArrayDeque<>();
    private final Deque<Long> rightClicks = new ArrayDeque<>();

    /**
     * Only the left and right buttons count. Others have no label on the HUD, so they are ignored.
     */
    public void recordClick(int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            this.leftClicks.addLast(System.nanoTime());
        } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
            this.rightClicks.addLast(System.nanoTime());
        }
    }

    public int leftCps() {
        return count(this.leftClicks);
    }

    public int rightCps() {
        return count(this.rightClicks);
    }

    /**
     * Drops the presses older than one second, so the queue never holds more than a second's clicks.
     */
    private static int count(Deque<Long> clicks) {
        long now = System.nanoTime();
        while (!clicks.isEmpty() && now - clicks.peekFirst() >= WINDOW_NANOS) {
            clicks.removeFirst();
        }
        return clicks.size();
    }
}
