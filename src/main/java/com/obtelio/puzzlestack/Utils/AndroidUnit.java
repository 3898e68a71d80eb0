/*
 * Declares a set of void callbacks for the game code, each taking no argument, an int score or
 * number, or a File holding a score to share; implementing classes supply the behavior.
 */
package com.obtelio.puzzlestack.Utils;

import java.io.File;

public interface AndroidUnit {
    void control_score(int score);
    void go_app();
    void go_facebook();
    void hide_bottom_banner();
    void hide_top_banner();
    void last_chance_make_enable();
    void load_video_ad();
    void open_game();
    void play_game();
    void google_login();
    void sent_score(int score);
    void share_score(File myScoreFile);
    void show_achs();
    void show_bottom_banner();
    void show_score_table();
    void show_top_banner();
    void show_video();
    void unlock(int num);
}
