/*
 * Splash screen that waits for the server configuration before calling the subclass's
 * navigateToMain. If the config is already present, it shows full ad type 0 and navigates when the
 * ad closes or after a timeout. If not, it shows the init label and navigates on the
 * "server_config" bus event. Back presses are ignored.
 */
package com.google.android.utils.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.google.android.utils.R;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.server.MySetting;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.SplashHelper;

public abstract class LSplashActivity extends LBaseSupportActivity implements FullAdListener {

    @BindView(R.id.tv_splash_init)
    public TextView tvSplashInit;

    public abstract void navigateToMain();

    /**
     * A missing label is ignored; INVISIBLE keeps the label's space in the layout.
     */
    public void setInitTextVisible(boolean visible) {
        if (null != tvSplashInit) {
            tvSplashInit.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SplashHelper.setup(this);
        if (null != MySetting.getInstance().serverConfig) {
            setInitTextVisible(false);
            AdsManager.showFullAd(this, 0, this);
            // Fallback in case the init ad never completes
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity instanceof LSplashActivity) {
                        navigateToMain();
                    }
                }
            }, AdsManager.adTimeout+1500);
        } else {
            setInitTextVisible(true);
            // The config may have arrived since the check above; if not, navigation waits for the
            // bus event.
            checkAndNavigate();
        }
    }


    public final void checkAndNavigate() {
        if (null != MySetting.getInstance().serverConfig) {
            // Unregistering stops a later "server_config" event from navigating a second time.
            BusUtils.unregister(this);
            if (!isFinishing()) {
                navigateToMain();
            }
        }
    }

    /**
     * Delivered through the bus registration made in the base onCreate.
     */
    @BusUtils.Bus(tag = "server_config")
    public void onMessageEvent() {
        navigateToMain();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onAdClosed(int adsType) {
        checkAndNavigate();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAdLoading() {
        showAdDialog();
    }

    @Override
    public void onAdLoadingFinished() {
        dismissAdDialog();
    }
}
