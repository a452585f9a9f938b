package com.google.android.utils.language;

import android.app.Application;

/**
 * Base application of the library's apps.
 */
public class LBaseApplication extends Application {
    /**
     * The purchase check stays in force.
     */
    public boolean isPremiumCheckEnabled() {
        return true;
    }
}
