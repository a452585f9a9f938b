package com.google.android.utils.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service: it loads no ad and reports every full-screen ad as closed.
 */
public class AdsManager {
    /**
     * Runs ad callbacks on the main thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * How long, in ms, the loading dialog waits for a full-screen ad.
     */
    public static int adTimeout = 3000;

    public static void loadBanner(ViewGroup container, String unitId, boolean collapsible) {
    }

    public static void loadNative(ViewGroup container, String unitId) {
    }

    public static void loadMediumBanner(ViewGroup container, String unitId) {
    }

    /**
     * Shows no ad: the listener, if any, hears that the ad loads, then that it closed.
     */
    public static void showFullAd(Activity activity, int adsType, FullAdListener listener) {
        if (listener != null) {
            listener.onAdLoading();
            handler.post(() -> {
                listener.onAdLoadingFinished();
                listener.onAdClosed(adsType);
            });
        }
    }
}
