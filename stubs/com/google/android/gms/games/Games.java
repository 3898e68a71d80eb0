// Stand-in for the games services' leaderboards and achievements, which can't be had here. Every
// call throws while the client is not connected; when connected, the client keeps what was sent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    /**
     * A plain string in this stub, unlike the library, where Games.API is an Api object passed to
     * addApi.
     */
    public static final String API = "games";
    public static final String SCOPE_GAMES = "https://www.googleapis.com/auth/games";

    static GoogleApiClient connected(GoogleApiClient client) {
        if (!client.isConnected())
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return client;
    }

    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            connected(client);
            return new Intent("com.google.android.gms.games.SHOW_LEADERBOARD").putExtra("leaderboard_id", leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // This stub keeps the score on the client instead of sending it to the games service.
            connected(client).scores.put(leaderboardId, score);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            connected(client);
            return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        }

        public static void increment(GoogleApiClient client, String id, int numSteps) {
            connected(client).steps.merge(id, numSteps, Integer::sum);
        }

        public static void unlock(GoogleApiClient client, String id) {
            connected(client).unlocked.add(id);
        }
    }
}
