package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayer (not served): the calls the app
 * makes on a player.
 */
public interface YouTubePlayer {
    void setFullscreenControlFlags(int flags);

    void setFullscreen(boolean fullscreen);

    void pause();

    void setShowFullscreenButton(boolean show);

    void cueVideo(String videoId);

    void setOnFullscreenListener(OnFullscreenListener listener);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }
}
