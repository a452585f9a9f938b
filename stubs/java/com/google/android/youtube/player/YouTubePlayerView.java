package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (not served): it renders
 * nothing; initialize reports success, posted like the real one's callback, with a Player that keeps the cued video.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        post(() -> listener.onInitializationSuccess(this, new Player(), false));
    }

    /**
     * A player that plays nothing; getCuedVideo returns the last cued video id.
     */
    public static class Player implements YouTubePlayer {
        private String cuedVideo;
        private OnFullscreenListener fullscreenListener;

        public String getCuedVideo() {
            return cuedVideo;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreen(fullscreen);
            }
        }

        @Override
        public void pause() {
        }

        @Override
        public void setShowFullscreenButton(boolean show) {
        }

        @Override
        public void cueVideo(String videoId) {
            cuedVideo = videoId;
        }

        @Override
        public void setOnFullscreenListener(OnFullscreenListener listener) {
            fullscreenListener = listener;
        }
    }
}
