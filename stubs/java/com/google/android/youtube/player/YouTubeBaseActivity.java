package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served): a plain
 * Activity.
 */
public class YouTubeBaseActivity extends Activity {
}
