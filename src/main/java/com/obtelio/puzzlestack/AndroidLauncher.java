/*
 * Hosts the libGDX game on Android and implements the AndroidUnit bridge the game calls into.
 * onCreate builds a GoogleApiClient for the Games API, shares it with Achievements, then starts
 * StackPuzzle with this activity as its AndroidUnit; the game's create calls google_login, and
 * each successful connection reaches onConnected, which steps the open-game achievements. A
 * sign-in that needs the user goes through startResolutionForResult and comes back in
 * onActivityResult, which connects again. Login, leaderboard and share requests are posted with
 * runOnUiThread so they run on the Android UI thread whichever thread the game calls from.
 */
package com.obtelio.puzzlestack;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.obtelio.puzzlestack.Utils.AndroidUnit;

import java.io.File;

public class AndroidLauncher extends AndroidApplication implements AndroidUnit, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Shared by show_score_table and sent_score, so the table shown and the scores submitted use
     * the same leaderboard.
     */
    private final String LeaderBoard_ID = "YOUR_LEADERBOARD_ID";
    /**
     * Request code for the sign-in resolution; onActivityResult reconnects only for this code.
     */
    private static final int RC_SIGN_IN = 9001;
    public static final int LEADER_BOARD_REQUEST = 1;
    public Achievements achievements;

    private GoogleApiClient mGoogleApiClient;

    AdView bottom_banner;
    @Override
    public void go_app() {
        try{
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.obtelio.puzzlestack");
        }catch (Exception e){

        }
    }

    @Override
    public void go_facebook() {
        try{
            Gdx.net.openURI("https://www.facebook.com/ExampleGameStudio/");
        }catch (Exception e){

        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        open_game();
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Only SIGN_IN_REQUIRED is acted on: the resolution starts the sign-in flow, whose result
     * arrives in onActivityResult under RC_SIGN_IN, and if that intent cannot be sent, connect is
     * simply tried again. Other error codes end here with no retry.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        try{
            if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {

                try {
                    result.startResolutionForResult(this, RC_SIGN_IN);

                } catch (IntentSender.SendIntentException e) {
                    mGoogleApiClient.connect();
                }
            } else {

                runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });

            }

        }catch (Exception e){

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A cancelled or failed sign-in returns something other than RESULT_OK and leaves the
        // client disconnected until google_login is called again, for example from
        // show_score_table.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {

            runOnUiThread(new Runnable() {
                public void run() {
                    mGoogleApiClient.connect();
                }
            });

        }
    }

    @Override
    public void google_login() {
        try{
            runOnUiThread(new Runnable() {
                public void run() {
                    mGoogleApiClient.connect();
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void show_bottom_banner() {

    }

    @Override
    public void hide_bottom_banner() {

    }

    @Override
    public void show_top_banner() {

    }

    @Override
    public void hide_top_banner() {

    }

    @Override
    public void load_video_ad() {
    }

    @Override
    public void show_video() {


    }

    @Override
    public void last_chance_make_enable() {

    }

    /**
     * The image goes out as a file Uri from Uri.fromFile with a fixed caption, through a chooser
     * so the user picks the receiving app.
     */
    @Override
    public void share_score(final File f) {
        try{
            runOnUiThread(new Runnable() {
                public void run() {

                    String shareBody = "I made this score #stackpuzzle";

                    Uri pictureUri = Uri.fromFile(f);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pictureUri);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share Score!"));

                }
            });

        }catch (Exception e){

        }
    }

    /**
     * If building or starting the leaderboard intent throws, a login is started instead, so the
     * player has to open the table again once connected.
     */
    @Override
    public void show_score_table() {
        try{
            runOnUiThread(new Runnable() {
                public void run() {

                    try{
                        startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LeaderBoard_ID),LEADER_BOARD_REQUEST);

                    }catch (Exception e){
                        try{
                            google_login();

                        }catch (Exception e2){

                        }
                    }

                }
            });

        }catch (Exception e){

        }

    }

    /**
     * A failed submit is dropped without retry, so a score sent while disconnected is not recorded
     * by this call.
     */
    @Override
    public void sent_score(final int score) {
        try{
            runOnUiThread(new Runnable() {
                public void run() {
                    try{
                        Games.Leaderboards.submitScore(mGoogleApiClient, LeaderBoard_ID, score);
                    }catch (Exception ee1){

                    }
                }
            });

        }catch (Exception e){

        }

    }

    @Override
    public void control_score(int score) {
        achievements.score_ach(score);

    }

    @Override
    public void unlock(int num) {
        // num indexes Achievements.basarimlar, which holds 12 entries (0 to 11); a larger index
        // throws here, which callers must catch.
        achievements.unlock(achievements.basarimlar.get(num));
    }

    @Override
    public void open_game() {
        achievements.open_game();
    }

    @Override
    public void play_game() {
        achievements.play_game();
    }

    /**
     * Unlike show_score_table this starts the activity on the calling thread and uses request code
     * 2, which onActivityResult ignores.
     */
    @Override
    public void show_achs() {
        try{
            startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), 2);
        }catch (Exception e){

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Requests four samples per pixel for multisample antialiasing.
        config.numSamples = 4;
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // Achievements keeps this same client, so its calls only take effect once the client
        // connects; initialize comes last so the game's create, which calls google_login, finds
        // both already built.
        achievements = new Achievements(mGoogleApiClient);


        initialize(new StackPuzzle(this), config);

    }

    @Override
    protected void onDestroy() {
        // Lets the games client go, so its callbacks no longer hold this activity.
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }
}
