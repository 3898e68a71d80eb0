/*
 * Plays the desktop game end to end on the headless backend. launch() creates a game and runs 80
 * frames. click() sends a touch down and up at screen coordinates, then renders. The asserts read
 * the game's STATE, active menu, world and settings. Going by the menu names checked with it,
 * STATE is 0 on the opening menu, 1 in play and -1 at game over. A recording proxy takes the
 * AndroidUnit's place to log platform calls, and every test starts with no saved best score.
 */
package com.obtelio.puzzlestack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.obtelio.puzzlestack.Graphics.Screen.Menu.Menu;
import com.obtelio.puzzlestack.Graphics.Screen.Menu.MenuObject;
import com.obtelio.puzzlestack.Utils.AndroidUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The desktop game, driven as the launcher joins it: create(), then frames and input. */
public class StackPuzzleTest {
    StackPuzzle game;
    /**
     * Each entry is the method name, followed by its first argument if it has one, for example
     * "sent_score 0".
     */
    final List<String> calls = new ArrayList<>();
    File shared;

    @BeforeClass
    public static void display() {
        Headless.start();
    }

    @Before
    public void noSavedScore() {
        // The game reads its best score from this file at create, so deleting it makes the best 0.
        Gdx.files.local("sc.in").delete();
    }

    /** Every game stays reachable: Bullet crashes when the collector frees a world out of order. */
    static final List<StackPuzzle> games = new ArrayList<>();

    StackPuzzle launch(StackPuzzle g) {
        games.add(game = g);
        game.create();
        // Eighty frames let the opening menu and box settle before a test looks at them.
        Headless.frames(game, 80);
        return game;
    }

    /** A platform unit that records each call, and the file handed to share_score. */
    AndroidUnit recorder() {
        return (AndroidUnit) Proxy.newProxyInstance(AndroidUnit.class.getClassLoader(), new Class<?>[] {AndroidUnit.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : " " + args[0]));
                    if (args != null && args[0] instanceof File) shared = (File) args[0];
                    return null;
                });
    }

    /**
     * Coordinates are on the 421 x 701 headless screen, with y counted downward.
     */
    void click(int x, int y, int frames) {
        Headless.input.touchDown(x, y, 0, 0);
        Headless.input.touchUp(x, y, 0, 0);
        Headless.frames(game, frames);
    }

    boolean fits() {
        World3D w = game.world3d;
        // The box fits when ang and box_ang are equal or exactly 180 apart.
        return w.ang == w.box_ang || Math.abs(w.ang - w.box_ang) == 180;
    }

    /** Waits for the box to turn to a fitting (or a missing) angle, then drops it. */
    void drop(boolean fit) {
        // This renders for up to 200 frames until the angle fits or fails as asked, then taps and
        // gives the drop 200 frames to play out.
        for (int i = 0; i < 200 && fits() != fit; i++)
            game.render();
        click(210, 300, 200);
    }

    String menu() {
        return game.screenRenderer.all_menus.active_menu.name;
    }

    /** The text that the last object of a menu draws, read from its glyph layout. */
    String lastText(String menu) throws Exception {
        for (Menu m : game.screenRenderer.all_menus.menus) {
            if (!m.name.equals(menu))
                continue;
            Field layout = MenuObject.class.getDeclaredField("textregion");
            layout.setAccessible(true);
            StringBuilder shown = new StringBuilder();
            // Each glyph id is a character code, so joining them rebuilds the drawn text.
            for (GlyphLayout.GlyphRun run : ((GlyphLayout) layout.get(m.objects.peek())).runs)
                for (BitmapFont.Glyph glyph : run.glyphs)
                    shown.append((char) glyph.id);
            return shown.toString();
        }
        return null;
    }

    void assertOpeningMenuOverTheBobbingBox() {
        assertEquals(0, game.STATE);
        assertEquals("opening", menu());
        float y = game.world3d.box.get_body_datas().y;
        Headless.frames(game, 10);
        // The box's body height changes over ten frames, which shows it is bobbing.
        assertNotEquals(y, game.world3d.box.get_body_datas().y, 0.001f);
    }

    @Test
    public void startShowsTheOpeningMenuOverTheBobbingBox() throws Exception {
        // The best score is saved before launch, so the opening menu reads 7 as it is created.
        Gdx.files.local("sc.in").writeString("7\n", false);
        launch(new StackPuzzle());
        assertOpeningMenuOverTheBobbingBox();
        assertEquals(7, game.screenRenderer.all_menus.active_menu.objects.size);
        assertEquals("7", lastText("opening"));
    }

    @Test
    public void playTurnsTheBoxStacksAFitAndEndsOnAMiss() throws Exception {
        launch(new StackPuzzle());
        // The tap at (210, 413) hits play, and 100 frames carry the game into play.
        click(210, 413, 100);
        assertEquals(1, game.STATE);
        assertEquals("scoremenu", menu());
        Set<Float> angles = new HashSet<>();
        // One sample is taken per frame; the box turns only between 0, 60 and 120 degrees.
        for (int i = 0; i < 90; i++, game.render())
            angles.add(game.world3d.box_ang);
        assertEquals(Set.of(0f, 60f, 120f), angles);
        Color color = game.world3d.puzzlecolor;

        drop(true);
        assertEquals(1, game.settings.score);
        assertEquals(1, game.world3d.heigh, 0);
        // One layer raises the camera from its starting y of 15 to 16.
        assertEquals(16, game.cam.position.y, 0.01f);
        assertEquals("1", lastText("scoremenu"));
        assertNotSame(color, game.world3d.puzzlecolor);
        // After a fit, the puzzle colour becomes the colour-difference step colour itself, so it
        // changes each time a layer is added.
        assertSame(game.world3d.colordifference.varyasyoncolor, game.world3d.puzzlecolor);

        drop(false);
        assertEquals(-1, game.STATE);
        assertEquals("gameover", menu());
        assertEquals("1", lastText("gameover"));
        // At game over the far plane is set to 110.
        assertEquals(110, game.cam.far, 0);
    }

    @Test
    public void aNewBestIsSavedAndShownAtTheNextStart() throws Exception {
        launch(new StackPuzzle());
        click(210, 413, 100);
        drop(true);
        drop(false);
        // The best is saved as "1\n", and the second launch reads it back into the opening menu.
        assertEquals("1\n", Gdx.files.local("sc.in").readString());
        launch(new StackPuzzle());
        assertEquals("1", lastText("opening"));
    }

    @Test
    public void gameOverMenuSharesShowsScoresReplaysAndGoesBack() throws Exception {
        launch(new StackPuzzle(recorder()));
        click(210, 413, 100);
        drop(false);
        // A miss at score 0 makes all four calls; the order is not checked.
        assertTrue(calls.containsAll(List.of("google_login", "play_game", "sent_score 0", "control_score 0")));

        // (316, 582) opens the score table. (105, 582) writes the screenshot and hands it to
        // share_score.
        click(316, 582, 1);
        assertTrue(calls.contains("show_score_table"));
        click(105, 582, 1);
        Pixmap shot = new Pixmap(Gdx.files.absolute(shared.getPath()));
        // The screenshot is read back at the full back-buffer size.
        assertEquals(Headless.WIDTH, shot.getWidth());
        assertEquals(Headless.HEIGHT, shot.getHeight());
        shared.delete();

        click(210, 413, 400);
        assertEquals(1, game.STATE);
        assertEquals("scoremenu", menu());
        // A replay from game over rebuilds the world, which then holds 10 instances.
        assertEquals(10, game.world3d.instances.size);

        drop(false);
        // The tap at (210, 582) goes back to the opening menu, and the stack height returns to 0.
        click(210, 582, 400);
        assertOpeningMenuOverTheBobbingBox();
        assertEquals(0, game.world3d.heigh, 0);
    }

    @Test
    public void spaceStacksTenLayersDuringPlayOnly() throws Exception {
        launch(new StackPuzzle());
        // A space typed outside play adds no layers.
        Headless.input.keyTyped(' ');
        assertEquals(0, game.settings.score);
        click(210, 413, 100);
        // A single space in play stacks ten layers at once, score and height together.
        Headless.input.keyTyped(' ');
        assertEquals(10, game.settings.score);
        assertEquals(10, game.world3d.heigh, 0);
        assertEquals(1 + 10 + 9, game.world3d.instances.size);
        assertEquals("10", lastText("scoremenu"));
        // 0.42 is the speed for score 10, the same as in the rules test.
        assertEquals(0.42f, game.settings.turn_speed, 0);
    }

    @Test
    public void afterGameOverDragOrbitsAndTheWheelZoomsToTheHiddenPlate() throws Exception {
        launch(new StackPuzzle(recorder()));
        click(210, 413, 100);
        Vector3 cam = game.cam.position.cpy();
        // During play the scroll is not handled and the camera stays where it is.
        assertFalse(Headless.input.scrolled(0, -1));
        assertEquals(cam, game.cam.position);

        drop(false);
        Headless.frames(game, 100);
        for (int i = 0; i < 200 && game.cam.position.x <= 92; i++)
            Headless.input.scrolled(0, -1);
        assertFalse(calls.contains("unlock 11"));
        // The scroll that carries x past 92 leaves unlock 11 uncalled; the next scroll, starting
        // from beyond 92, makes the call.
        Headless.input.scrolled(0, -1);
        assertTrue(calls.contains("unlock 11"));

        cam = game.cam.position.cpy();
        Headless.input.touchDown(100, 250, 0, 0);
        Headless.input.touchDragged(200, 250, 0);
        Headless.input.touchUp(200, 250, 0, 0);
        ((CameraInputController) Headless.input).update();
        assertNotEquals(cam, game.cam.position);
        assertEquals(cam.len(), game.cam.position.len(), 0.01f);
    }

    @Test
    public void getNewStacksOnlyWhenTheBoxMatchesTheHoleOrItsHalfTurn() throws Exception {
        launch(new StackPuzzle());
        click(210, 413, 100);
        World3D w = game.world3d;
        // With the turning stopped, the angles are set by hand and get_new is enabled directly.
        // Angles 180 apart stack a layer, while 60 against 120 ends the game.
        w.turnbox.disable();
        w.ang = 180;
        w.box_ang = 0;
        w.get_new.enable();
        Headless.frames(game, 100);
        assertEquals(1, game.settings.score);
        assertEquals(1, game.STATE);
        w.turnbox.disable();
        w.ang = 60;
        w.box_ang = 120;
        w.get_new.enable();
        Headless.frames(game, 30);
        assertEquals(-1, game.STATE);
    }
}
