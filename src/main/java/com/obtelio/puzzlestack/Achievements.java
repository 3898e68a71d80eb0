/*
 * Turns game events into Play Games achievement calls: the constructor fills a list of twelve
 * achievement IDs, and each public method picks entries by fixed index and either increments or
 * unlocks them through the GoogleApiClient passed in. open_game and play_game each step two
 * incremental achievements, while score_ach unlocks one achievement chosen by score band.
 * increment and unlock swallow every exception from the games API, so callers never see a failure.
 */
package com.obtelio.puzzlestack;

import com.badlogic.gdx.utils.Array;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public class Achievements {
    Array<String> basarimlar;
    GoogleApiClient mGoogleApiClient;

    public Achievements(GoogleApiClient mga) {
        this.mGoogleApiClient = mga;
        basarimlar = new Array<String>();
        set_basarimlar();
    }


    public void open_game() {
        increment(basarimlar.get(7), 1);
        increment(basarimlar.get(8), 1);
    }

    public void play_game() {
        increment(basarimlar.get(5), 1);
        increment(basarimlar.get(6), 1);
    }

    /**
     * The bands are checked in order and do not overlap, so one call unlocks at most one ID: a
     * score of 35 falls in 20 to 49 and unlocks index 1, 300 unlocks index 10, and anything below
     * 2 unlocks nothing. Lower bands are not unlocked along with a higher one.
     */
    public void score_ach(int score) {
        if (score >= 2 && score < 20) {
            unlock(basarimlar.get(0));
        } else if (score >= 20 && score < 50) {
            unlock(basarimlar.get(1));
        } else if (score >= 50 && score < 90) {
            unlock(basarimlar.get(2));
        } else if (score >= 90 && score < 150) {
            unlock(basarimlar.get(3));
        } else if (score >= 150 && score < 250) {
            unlock(basarimlar.get(9));
        } else if (score >= 250 ) {
            unlock(basarimlar.get(10));
        }
    }


    void increment(String acid, int time) {
        try {
            Games.Achievements.increment(mGoogleApiClient, acid, time);
        } catch (Exception e) {
        }
    }

    void unlock(String acid) {
        try {
            Games.Achievements.unlock(mGoogleApiClient, acid);
        } catch (Exception e) {
        }
    }

    /**
     * Twelve IDs, indices 0 to 11; inserting or reordering entries shifts every index used above
     * and in AndroidLauncher.unlock.
     */
    void set_basarimlar() {
        basarimlar.add("YOUR_ACHIEVEMENT_ID_00");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_01");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_02");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_03");

        basarimlar.add("YOUR_ACHIEVEMENT_ID_04");

        basarimlar.add("YOUR_ACHIEVEMENT_ID_05");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_06");

        basarimlar.add("YOUR_ACHIEVEMENT_ID_07");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_08");

        basarimlar.add("YOUR_ACHIEVEMENT_ID_09");
        basarimlar.add("YOUR_ACHIEVEMENT_ID_10");

        basarimlar.add("YOUR_ACHIEVEMENT_ID_11");
    }
}
