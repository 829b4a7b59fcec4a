/*
 * Each test may write a settings file into its temp directory, then runs a script of commands
 * through a fresh game process and checks the draw lines that process prints. play hands the
 * commands to the child on standard input, one per line, and returns all it wrote to standard
 * output and standard error, failing unless it exits with 0. The checks match exact fill, text and
 * button lines, so several tests split the output on a line that each frame prints once, to check
 * one frame at a time.
 */
package tanya.keys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the game stand-in in its own JVM, as the README's start command does, so each test boots
 * the mod through the stand-in loader with a config dir of its own.
 */
final class TanyasKeysGameTest {
    /**
     * JUnit makes a new directory for each test, so no settings file carries over from another
     * test; the child runs in it, which is where the relative config dir resolves.
     */
    @TempDir
    Path dir;

    @Test
    void startLogsAndAddsTheHudWithTheLoadedSettings() throws Exception {
        this.writeConfig("{\"anchor\": \"TOP_LEFT\", \"margin\": 4}");
        String output = this.play("render");
        assertTrue(output.contains("Tanya's Keys initialized."), output);
        // W is the middle key of the top row: margin + keySize + gap.
        assertTrue(output.contains("fill 26 4 46 24 #AA202020"), output);
    }

    @Test
    void kOpensTheSettingsOverTheScreenThatWasOpen() throws Exception {
        // Both presses are drained in one tick: the second screen opens over the first.
        String output = this.play("key K", "key K", "tick", "esc", "render", "esc", "render");
        // With a limit of -1 an empty trailing part is kept, so two parts mean the title line
        // appears exactly once in the whole output.
        String[] frames = output.split("centeredText \"Tanya's Keys\"", -1);
        assertEquals(2, frames.length, output);
        assertFalse(frames[1].contains("button "), output);
    }

    @Test
    void buttonsChangeTheirSettingsAndLabels() throws Exception {
        String output = this.play("key K", "tick", "button 0", "button 1", "button 3", "button 7", "button 4", "render",
                "button 2", "render", "button 11", "size 427 219", "render");
        // Part 0 is the output before the first render with the screen open, so frames[1],
        // frames[2] and frames[3] start at the three renders in turn, the last one after the
        // resize.
        String[] frames = output.split("button 0 ");
        assertTrue(frames[1].contains("\"Enabled: OFF\"") && frames[1].contains("\"Theme: Midnight\"")
                && frames[1].contains("\"Position: Bottom Left\"") && frames[1].contains("\"Text Shadow: ON\"")
                && frames[1].contains("\"Key Size: 24\"") && frames[1].contains("\"Preset: Custom\""), frames[1]);
        // The preview uses #CC101827, the same colour the Midnight theme gives an idle key in the
        // corner test below.
        assertTrue(frames[1].contains("fill 182 42 196 56 #CC101827"), "theme preview at height 240");
        // Custom rejoins the cycle at Compact, whose layout is applied.
        assertTrue(frames[2].contains("\"Preset: Compact\"") && frames[2].contains("\"Key Size: 16\"")
                && frames[2].contains("\"Shift and Ctrl: OFF\""), frames[2]);
        assertTrue(frames[3].contains("\"Enabled: ON\"") && frames[3].contains("\"Preset: Default\"")
                && frames[3].contains("\"Key Size: 20\""), frames[3]);
        // The resize to a height of 219 falls under that limit.
        assertFalse(frames[3].contains("fill 182 42"), "no preview below a height of 220");
    }

    @Test
    void keySizeStepsPastOffListValuesAndWraps() throws Exception {
        this.writeConfig("{\"keySize\": 22}");
        assertTrue(this.play("key K", "tick", "button 4", "render").contains("\"Key Size: 28\""));
        this.writeConfig("{\"keySize\": 40}");
        // 40, the largest size the settings allow, wraps round to 14.
        assertTrue(this.play("key K", "tick", "button 4", "render").contains("\"Key Size: 14\""));
    }

    @Test
    void doneSavesAndTheNextStartLoadsIt() throws Exception {
        // button 3 moves Position one step from the default Top Right, since HudAnchor.next takes
        // TOP_RIGHT to BOTTOM_LEFT; button 12 is Done.
        String output = this.play("key K", "tick", "button 3", "button 12", "render");
        assertFalse(output.contains("button "), "Done returns to the game");
        // Pretty printing writes a space after each colon and the enum by its constant name, so
        // the match needs both.
        assertTrue(Files.readString(this.dir.resolve("config/tanyaskeys.json")).contains("\"anchor\": \"BOTTOM_LEFT\""));
        assertTrue(this.play("key K", "tick", "render").contains("\"Position: Bottom Left\""));
    }

    @Test
    void badSettingFilesLoadSafely() throws Exception {
        // 50 is above the top size and comes back as 40; MIDDLE names no HudAnchor constant, and
        // the position comes back as Top Right.
        this.writeConfig("{\"keySize\": 50, \"anchor\": \"MIDDLE\"}");
        String output = this.play("key K", "tick", "render");
        assertTrue(output.contains("\"Key Size: 40\"") && output.contains("\"Position: Top Right\""), output);
        // The unclosed object makes Gson throw, so ConfigManager.load logs its warning and keeps
        // every default, giving 20 rather than the 30 in the file.
        this.writeConfig("{\"keySize\": 30, broken");
        output = this.play("key K", "tick", "render");
        assertTrue(output.contains("\"Key Size: 20\"") && output.contains("Could not read"), output);
    }

    @Test
    void hudDrawsAtItsCornerWithTheThemeAndRowsAsSet() throws Exception {
        this.writeConfig("{\"anchor\": \"BOTTOM_RIGHT\", \"margin\": 8, \"theme\": \"MIDNIGHT\", \"showModifiers\": false}");
        String output = this.play("hold W", "render");
        // Width 64, height 42 + space and mouse rows of 22: left 427-64-8, top 240-86-8.
        assertTrue(output.contains("fill 377 146 397 166 #FF21C7E8"), "W held, pressed fill");
        // The letter is centred in the default 20 px key with the stub font's 6 px per character:
        // 377 + (20 - 6) / 2 = 384.
        assertTrue(output.contains("text \"W\" 384 151 #FF071018"), "W held, pressed text");
        // A is one key plus gap below W and starts at the left edge: top 146 + 22 = 168, left 355.
        assertTrue(output.contains("fill 355 168 375 188 #CC101827"), "A idle");
        // showModifiers false drops the Shift and Ctrl row, so no Shift label appears in any form.
        assertTrue(output.contains("text \"SPACE\"") && output.contains("text \"LMB ") && !output.contains("Shif"), output);
        this.writeConfig("{\"enabled\": false}");
        assertFalse(this.play("render").contains("fill"));
    }

    @Test
    void mousePressesShowAsClicksPerSecond() throws Exception {
        this.writeConfig("{\"keySize\": 24}");
        String output = this.play("mouse 0 press", "mouse 0 release", "mouse 0 press", "render", "mouse 0 release",
                "mouse 1 press", "mouse 1 release", "render", "wait 1100", "render");
        String[] frames = output.split("text \"W\"");
        assertTrue(frames[1].contains("text \"LMB 2\" 342 123 #FF101010"), "held LMB in its pressed colours");
        assertTrue(frames[2].contains("text \"RMB 1\""), frames[2]);
        // After 1100 ms both presses are older than the tracker's one-second window and are
        // dropped on the next count.
        assertTrue(frames[3].contains("text \"LMB 0\""), frames[3]);
    }

    @Test
    void clicksAreIgnoredOnReleaseUnderAScreenAndWithoutAPlayer() throws Exception {
        this.writeConfig("{\"keySize\": 24}");
        // Each mouse event here is one the tracker must skip: a release, a press while the
        // settings screen is open, and two presses after the player is removed.
        String output = this.play("mouse 0 release", "key K", "tick", "mouse 0 press", "esc", "player off",
                "mouse 0 press", "mouse 1 press", "render");
        assertTrue(output.contains("text \"LMB 0\"") && output.contains("text \"RMB 0\""), output);
    }

    private void writeConfig(String json) throws IOException {
        Files.createDirectories(this.dir.resolve("config"));
        Files.writeString(this.dir.resolve("config/tanyaskeys.json"), json);
    }

    private String play(String... commands) throws Exception {
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(this.dir.toFile())
                .redirectErrorStream(true)
                .start();
        // Closing the stream right after writing marks the end of the script for the child.
        game.getOutputStream().write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
        game.getOutputStream().close();
        // Reading everything before waitFor keeps the child from blocking on a full pipe; the
        // merged standard error carries logger lines such as the "Could not read" warning.
        String output = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, game.waitFor(), output);
        return output;
    }
}
