package com.google.android.utils.ads;

/**
 * Callbacks of a full-screen ad; each does nothing unless overridden.
 */
public interface FullAdListener {
    default void onAdOpened() {
    }

    default void onAdFailed() {
    }

    default void onAdClosed(int adsType) {
    }

    default void onAdLoading() {
    }

    default void onAdLoadingFinished() {
    }

    default void changeAdGone() {
    }

    default void changeAdShowed() {
    }

    default void changeAdError(int error) {
    }
}
