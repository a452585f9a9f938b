/*
 * Adds a double-press exit to the base activity: a back press that MyUtils does not consume, made
 * within two seconds of the previous one, shows full ad type 1, and closing that ad finishes the
 * activity.
 */
package com.google.android.utils.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.google.android.utils.MyUtils;
import com.google.android.utils.R;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 主页
 */

public abstract class LMainActivity extends LBaseSupportActivity implements FullAdListener {

    /**
     * Starts at creation time, so a single press soon after creation already exits: created at t
     * and pressed at t+1500, t+2000 > t+1500 holds.
     */
    public long lastBackPressTime = System.currentTimeMillis();

    @Override
    @CallSuper
    public void initData(Bundle savedInstanceState) {
        MyUtils.setupActionBar(this, R.drawable.app_icon, null);
    }

    public boolean exitConfirmed = false;

    @Override
    public void onBackPressed() {
        // When this returns true nothing else happens here, and the timestamp stays unchanged.
        boolean canPopBack = MyUtils.handleBackPressed(this, false);
        if (!canPopBack) {
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                exitConfirmed = true;
                AdsManager.showFullAd(ActivityUtils.getTopActivity(), 1, this);
            } else {
                ToastUtils.showShort(R.string.abc_back_to_close_app);
            }
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    /**
     * Replaces the base handling; FullAdListener's default is not called.
     */
    @Override
    public void onAdClosed(int adsType) {
        if (exitConfirmed) {
            finish();
        }
    }
}
