/*
 * Checks the rules the game rests on, without building a game: Settings' turn-speed steps and its
 * high-score file, Timer's interval firing and sine mapping, Sindeg's sweep and ColorDifference's
 * colour steps. Headless.start runs once for the class because Settings reads and writes its score
 * through Gdx.files.
 */
package com.obtelio.puzzlestack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.obtelio.puzzlestack.GameUnits.Timer;
import com.obtelio.puzzlestack.Graphics.Color.ColorDifference;
import com.obtelio.puzzlestack.Settings.Settings;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The rules that the game rests on. */
public class RulesTest {
    @BeforeClass
    public static void files() {
        Headless.start();
    }

    @Test
    public void turnSpeedStepsUpAtEachScoreThresholdAndResets() {
        Settings settings = new Settings();
        // The index is the score, so speeds[n] is the speed after n calls to score_up; speeds[0]
        // is never used.
        float[] speeds = new float[91];
        for (int score = 1; score <= 90; score++) {
            settings.score_up();
            speeds[score] = settings.turn_speed;
        }
        // The speed is still 0.45 at score 9. These asserts check it right after each step down:
        // 0.42 at 10, 0.38 at 20, 0.33 at 37, 0.28 at 50, 0.25 at 70 and 0.22 at 90.
        assertEquals(0.45f, speeds[9], 0);
        assertEquals(0.42f, speeds[10], 0);
        assertEquals(0.38f, speeds[20], 0);
        assertEquals(0.33f, speeds[37], 0);
        assertEquals(0.28f, speeds[50], 0);
        assertEquals(0.25f, speeds[70], 0);
        assertEquals(0.22f, speeds[90], 0);
        settings.reset();
        assertEquals(0, settings.score);
        assertEquals(0.45f, settings.turn_speed, 0);
    }

    @Test
    public void highScoreFileKeepsOnlyAStrictlyHigherScore() {
        FileHandle file = Gdx.files.local("sc.in");
        file.writeString("oops\n", false);
        Settings settings = new Settings();
        // A file that doesn't hold a number reads as a best of 0.
        assertEquals(0, settings.h_score);
        settings.score = 5;
        // 5 beats 0, so the whole file is rewritten as just "5\n".
        settings.is_high_score();
        assertEquals("5\n", file.readString());
        file.writeString("5\nleft alone\n", false);
        settings = new Settings();
        assertEquals(5, settings.h_score);
        settings.score = 5;
        // A score equal to the best is not higher, so the file stays exactly as it was.
        settings.is_high_score();
        assertEquals("5\nleft alone\n", file.readString());
        file.delete();
        assertEquals(0, new Settings().h_score);
    }

    @Test
    public void timerRunsOncePerIntervalAndSindegSwingsHalfATurnInAboutASecond() {
        int[] runs = {0};
        Timer timer = new Timer(0.01f) {
            @Override
            public void run() {
                runs[0]++;
            }
        };
        // 0.005 s is under the 0.01 s interval, so nothing runs yet.
        timer.tick(0.005f);
        assertEquals(0, runs[0]);
        timer.tick(0.006f);
        // 0.005 + 0.006 passes the interval and 0.011 passes it again, which gives two runs.
        timer.tick(0.011f);
        assertEquals(2, runs[0]);
        // disable() returns the timer itself, so tick can be chained onto it; a disabled timer
        // ignores ticks.
        timer.disable().tick(0.1f);
        assertEquals(2, runs[0]);

        // A sine of 0 maps halfway between the bounds, -1 maps to the first bound and 1 to the
        // second.
        assertEquals(50, timer.get_ang_deg(0, 0, 100), 0);
        assertEquals(100, timer.get_ang_deg(-1, 100, 0), 0);
        assertEquals(0, timer.get_ang_deg(1, 100, 0), 0);

        // The menu slide and the drop: from 270 round to the 90..270 half, one step a frame.
        timer.set_sindeg(0.05f);
        int calls = 0;
        float sine;
        do {
            sine = timer.sindeg.getAngle();
            calls++;
        } while (!(timer.sindeg.angle >= 90 && timer.sindeg.angle <= 270));
        assertTrue(calls > 55 && calls < 70);
        assertEquals(1, sine, 0.01f);
        // restart() puts the angle back to 270 and enables the timer again.
        timer.restart();
        assertEquals(270, timer.sindeg.angle, 0);
        assertTrue(timer.enabled);
    }

    /**
     * Reads a private field by reflection and returns it as a float, whatever its numeric type.
     */
    float read(ColorDifference cd, String field) throws Exception {
        Field f = ColorDifference.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((Number) f.get(cd)).floatValue();
    }

    @Test
    public void colorDifferenceStepsFromAToBThenPicksANewTarget() throws Exception {
        // Each run takes 5 steps plus a random 0..8, the first run too.
        Set<Float> counts = new HashSet<>();
        ColorDifference cd = null;
        // Fifty objects are built so that the random part of the step count shows more than one
        // value.
        for (int i = 0; i < 50; i++)
            counts.add(read(cd = new ColorDifference(5, 8), "varyasyon"));
        assertTrue(counts.size() > 1 && Collections.min(counts) >= 5 && Collections.max(counts) <= 13);
        int n = (int) read(cd, "varyasyon");
        // a is copied here because cd.a becomes b itself once the run ends.
        Color a = new Color(cd.a), b = cd.b;
        Color step = cd.get_varyasyon_color();
        assertEquals(a.r + (b.r - a.r) / n, step.r, 0.0001f);
        assertEquals(a.b + (b.b - a.b) / n, step.b, 0.0001f);
        // After n steps in all, the colour lands on b, and cd.a is then the b instance, ready for
        // the next target.
        for (int i = 1; i < n; i++)
            step = cd.get_varyasyon_color();
        assertEquals(b.g, step.g, 0.0001f);
        assertTrue(cd.a == b);

        // From a given start to a given end, in the minimum count of steps.
        ColorDifference given = new ColorDifference(new Color(0.2f, 0.6f, 0, 1), new Color(0.6f, 0.2f, 0, 1), 4);
        // Red goes from 0.2 to 0.6 in 4 steps, so each step adds 0.1; green goes from 0.6 to 0.2,
        // so each step adds -0.1.
        assertEquals(0.1f, read(given, "rd"), 0.0001f);
        assertEquals(-0.1f, read(given, "gd"), 0.0001f);

        // Each colour channel gains 0.2: 0.5 becomes 0.7, 0.2 becomes 0.4, and 0.9 is capped at 1.
        Color bright = cd.get_brigther(new Color(0.5f, 0.9f, 0.2f, 1), 0.2f);
        assertEquals(new Color(0.7f, 1, 0.4f, 1), bright);
        assertEquals(new Color(0.85f, 0.85f, 0.85f, 1), cd.get_brigther(Color.WHITE, 0.1f));
    }
}
