/*
 * Drives the Android launcher activity under Robolectric and checks what it sends to the games
 * client and which intents it starts. start() builds a fresh activity for each test and takes the
 * client out of its achievements unit. The client's connect() fails into a sign-in resolution
 * until a test calls signIn(); after that, scores, step counts and unlocks collect in its public
 * maps and set. Calls from the game are posted to the main looper, so a test idles that looper
 * before it reads any started intent.
 */
package com.obtelio.puzzlestack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    AndroidLauncher activity;
    GoogleApiClient client;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume before any test code runs.
        activity = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        // This is the client the activity built itself, so its scores, steps and unlocked show
        // exactly what the activity sent.
        client = activity.achievements.mGoogleApiClient;
    }

    /** The game calls AndroidUnit from its render thread, so the calls post to the UI thread. */
    Intent started() {
        // Idling first runs the posted calls, so the intent they start is queued before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Reading the next started activity also removes it from the queue, so each call returns
        // the following intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Achievement ids are looked up by index in the activity's own list, so the asserts never
     * spell the ids out.
     */
    String ach(int i) {
        return activity.achievements.basarimlar.get(i);
    }

    @Test
    public void startsAsTheManifestsLauncher() {
        assertNotNull(activity.achievements);
        assertEquals(activity, Gdx.app);
        // Resolving the package's launch intent checks that the manifest names this activity as
        // the launcher.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.obtelio.puzzlestack");
        assertEquals(AndroidLauncher.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void signInResolvesThenCountsALaunchOnceConnected() {
        // No account is signed in, so connect fails and the activity starts the sign-in resolution
        // with the request code asserted below.
        activity.google_login();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(9001, signIn.requestCode);

        // A cancelled sign-in does not connect or open the sign-in screen again.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A null here means the cancelled result started no second sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(client.isConnected());

        // Once signIn() is called, the RESULT_OK result leads to a connect that succeeds and
        // reaches onConnected.
        client.signIn();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isConnected());
        assertEquals(Integer.valueOf(1), client.steps.get(ach(7)));
        assertEquals(Integer.valueOf(1), client.steps.get(ach(8)));
        // Connecting steps achievements 7 and 8 by one each and steps nothing else.
        assertEquals(2, client.steps.size());
    }

    @Test
    public void leaderboardSignsInFirstThenTakesScoresAndOpens() {
        activity.sent_score(7);
        activity.show_score_table();
        // Before sign-in, show_score_table starts the sign-in screen instead of the board, and the
        // score sent just before is not recorded.
        assertEquals(ConnectionResult.ACTION_SIGN_IN, started().getAction());
        assertTrue(client.scores.isEmpty());

        client.signIn();
        activity.google_login();
        activity.sent_score(7);
        activity.show_score_table();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(7), client.scores.get("YOUR_LEADERBOARD_ID"));
        ShadowActivity.IntentForResult board = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", board.intent.getAction());
        assertEquals(AndroidLauncher.LEADER_BOARD_REQUEST, board.requestCode);
    }

    @Test
    public void achievementsUnlockByScoreRangeStepAndIndex() {
        client.signIn();
        activity.google_login();
        Set<String> unlocked = client.unlocked;
        // The unlocked set only grows. A score of 1 unlocks nothing and 50 unlocks index 2. Scores
        // of 19 and 250 together add 0 and 10, while 2 stays unlocked from before.
        activity.control_score(1);
        assertTrue(unlocked.isEmpty());
        activity.control_score(50);
        assertEquals(Set.of(ach(2)), unlocked);
        activity.control_score(19);
        activity.control_score(250);
        assertEquals(Set.of(ach(0), ach(2), ach(10)), unlocked);

        // Each play_game call steps achievements 5 and 6 by one.
        activity.play_game();
        assertEquals(Integer.valueOf(1), client.steps.get(ach(5)));
        assertEquals(Integer.valueOf(1), client.steps.get(ach(6)));

        activity.unlock(4);
        activity.unlock(11);
        assertTrue(unlocked.containsAll(Set.of(ach(4), ach(11))));

        activity.show_achs();
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", started().getAction());
    }

    @Test
    public void shareStartsAChooserAroundTheImage() {
        // The file need not exist, because only the Uri built from it is checked.
        File shot = new File("score.png");
        activity.share_score(shot);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(shot), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("I made this score #stackpuzzle", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOpenTheirPages() {
        activity.go_app();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.obtelio.puzzlestack", store.getDataString());
        activity.go_facebook();
        assertEquals("https://www.facebook.com/ExampleGameStudio/", started().getDataString());
    }
}
