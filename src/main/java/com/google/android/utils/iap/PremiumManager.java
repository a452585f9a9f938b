package com.google.android.utils.iap;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the billing service: nothing is ever paid, so the user is never premium.
 */
public class PremiumManager {

    public PremiumManager(Activity activity) {
    }

    /**
     * Always false: unpaid.
     */
    public static boolean isPremium() {
        return false;
    }

    /**
     * Finds no purchase.
     */
    public void checkPurchases() {
    }

    /**
     * Consumes no result: false lets the activity go on with its own handling.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void destroy() {
    }
}
