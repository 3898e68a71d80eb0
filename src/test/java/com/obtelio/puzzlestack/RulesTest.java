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

/** The rules that the game's jobs rest on. */
public class RulesTest {
    @BeforeClass
    public static void files() {
        Headless.start();
    }

    @Test
    public void turnSpeedStepsUpAtEachScoreThresholdAndResets() {
        Settings settings = new Settings();
        float[] speeds = new float[91];
        for (int score = 1; score <= 90; score++) {
            settings.score_up();
            speeds[score] = settings.turn_speed;
        }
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
        assertEquals(0, settings.h_score);
        settings.score = 5;
        settings.is_high_score();
        assertEquals("5\n", file.readString());
        file.writeString("5\nleft alone\n", false);
        settings = new Settings();
        assertEquals(5, settings.h_score);
        settings.score = 5;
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
        timer.tick(0.005f);
        assertEquals(0, runs[0]);
        timer.tick(0.006f);
        timer.tick(0.011f);
        assertEquals(2, runs[0]);
        timer.disable().tick(0.1f);
        assertEquals(2, runs[0]);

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
        timer.restart();
        assertEquals(270, timer.sindeg.angle, 0);
        assertTrue(timer.enabled);
    }

    @Test
    public void colorDifferenceStepsFromAToBThenPicksANewTarget() {
        ColorDifference cd = new ColorDifference(5, 8);
        Color a = new Color(cd.a), b = cd.b;
        Color step = cd.get_varyasyon_color();
        assertEquals(a.r + (b.r - a.r) / 5, step.r, 0.0001f);
        assertEquals(a.b + (b.b - a.b) / 5, step.b, 0.0001f);
        for (int i = 0; i < 4; i++)
            step = cd.get_varyasyon_color();
        assertEquals(b.g, step.g, 0.0001f);
        assertTrue(cd.a == b);

        Color bright = cd.get_brigther(new Color(0.5f, 0.9f, 0.2f, 1), 0.2f);
        assertEquals(new Color(0.7f, 1, 0.4f, 1), bright);
        assertEquals(new Color(0.85f, 0.85f, 0.85f, 1), cd.get_brigther(Color.WHITE, 0.1f));
    }
}
