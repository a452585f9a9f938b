/*
 * Base AppCompat activity that applies a locale and an optional theme, sets a layout picked by
 * subclass hooks and fills up to three optional ad containers through AdsManager. onCreate runs in
 * this order: theme, content view, view binding, bus registration, the subclass's initData, ad
 * view lookup, PremiumManager, then the network and keyboard listeners. refreshAds loads ads only
 * while the resumed flag is set, and it runs on resume and on network reconnect. A bottom loading
 * dialog covers full-screen ad loading until an ad callback or a delayed task closes it; onDestroy
 * releases listeners, ad views, bindings, subscriptions and the dialog.
 */
package com.google.android.utils.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.utils.R;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.iap.PremiumManager;
import com.google.android.utils.language.LBaseApplication;
import com.google.android.utils.language.LocaleManager;
import com.google.android.utils.server.MySetting;
import com.google.android.utils.theme.ThemeManager;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import androidx.appcompat.app.AlertDialog;
import com.blankj.utilcode.util.KeyboardUtils;

public abstract class LBaseSupportActivity extends AppCompatActivity implements BaseInterface, NetworkUtils.OnNetworkStatusChangedListener, FullAdListener {

    /**
     * Set in onCreate to a LBaseSupportActivity_ViewBinding and unbound in onDestroy, and
     * unbinding nulls the three ad container fields.
     */
    public Unbinder binder;

    /**
     * Disposed in onDestroy, which disposes every subscription added to it; with RxJava, anything
     * added after that is disposed at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created in onCreate after initData, so it is still null inside initData; it gets activity
     * results first, checks purchases on resume and is destroyed in onDestroy.
     */
    public PremiumManager premiumManager;

    /**
     * Each of the three containers is optional: a layout without its id leaves the field null, and
     * every use checks for null first.
     */
    @Nullable
    @BindView(R.id.adView)
    public ViewGroup adView;

    @Nullable
    @BindView(R.id.madView)
    public ViewGroup madView;

    @Nullable
    @BindView(R.id.nadView)
    public ViewGroup nadView;

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // refreshAds returns at once while the activity is not resumed, so a reconnect in the
        // background loads nothing.
        refreshAds();
    }

    @Override
    public void onDisconnected() {
    }

    /* Listener implement */
    @Override
    public void onAdOpened() {
        FullAdListener.super.onAdOpened();
    }

    @Override
    public void onAdFailed() {
        FullAdListener.super.onAdFailed();
    }

    @Override
    public void onAdClosed(int adsType) {
        FullAdListener.super.onAdClosed(adsType);
    }

    @Override
    public void onAdLoading() {
        showAdDialog();
    }

    @Override
    public void onAdLoadingFinished() {
        dismissAdDialog();
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the override's uiMode and copies every other field from the base context's
        // resources, which attachBaseContext built from the context LocaleManager.setLocale
        // returned; a null override is passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping happens before the activity has resources, so every later resource lookup goes
        // through the context LocaleManager returns.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // The release of the menu key is consumed and goes no further; the press event still
        // reaches super.
        if (keyCode == KeyEvent.KEYCODE_MENU && KeyEvent.ACTION_UP == action) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On a touch-down outside the focused EditText's visible bounds, focus is cleared and
            // the soft keyboard is hidden, and the event is then dispatched as usual.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View mCurrentFocus = getCurrentFocus();
                if (mCurrentFocus instanceof EditText) {
                    Rect mRect = new Rect();
                    mCurrentFocus.getGlobalVisibleRect(mRect);
                    if (!mRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        mCurrentFocus.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mCurrentFocus.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void showAdDialog() {
        // Closes a dialog that is already showing and cancels the pending auto-dismiss, so each
        // call restarts the timeout.
        dismissAdDialog();
        if (!isFinishing()) {
            AdsManager.handler.removeCallbacks(dismissDialogTask);
            // The dialog is built once and reused; back presses and outside taps cannot cancel it.
            if (loadingDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                loadingDialog = builder.create();
            }
            // The window is configured after show(), replacing the dialog's content and layout
            // attributes.
            loadingDialog.show();
            Window window = loadingDialog.getWindow();
            window.setContentView(R.layout.layout_ad_dialog);
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_ad);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            // With BOTTOM gravity, y is the offset from the bottom edge, so the dialog sits 100
            // pixels above it with nothing dimmed behind.
            windowParams.flags &= (~WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            windowParams.y = 100;
            window.setAttributes(windowParams);
            LinearLayout container = window.findViewById(R.id.container);
            ViewTreeObserver vto = container.getViewTreeObserver();
            // Once the container has been laid out, the window width is set to the container's
            // measured width; the listener then removes itself, so this runs only on the first
            // layout pass.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int width = container.getWidth();
                    window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
            // Closes the dialog after AdsManager.adTimeout even if no loading-finished callback
            // arrives.
            AdsManager.handler.postDelayed(dismissDialogTask, AdsManager.adTimeout);
        }
    }

    public final void setViewHeight(View view, int height) {
        // A null view is ignored; the view must already have layout params.
        if (null == view) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Built lazily by showAdDialog and reused; onDestroy dismisses it and sets it back to null.
     */
    public AlertDialog loadingDialog = null;

    /**
     * showAdDialog posts this on AdsManager.handler and removes it there again on its next call.
     */
    public Runnable dismissDialogTask = new Runnable() {
        @Override
        public void run() {
            dismissAdDialog();
        }
    };

    public void dismissAdDialog() {
        // Does nothing once the activity is finishing, which is why onDestroy dismisses the dialog
        // itself.
        if (!isFinishing()) {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 28 shows full ad type 4, with this activity as listener, before the result
        // is handed on.
        if (requestCode == 28) {
            AdsManager.showFullAd(this, 4, this);
        }
        // PremiumManager sees the result first; super gets it only when there is no manager or the
        // manager does not handle it.
        if (premiumManager == null || !premiumManager.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.setLocale(this);
    }

    public View getLayoutView() {
        return null;
    }

    /**
     * Hook: only a positive id is used, and with neither this nor getLayoutView set, onCreate sets
     * no content view.
     */
    public int getLayoutId() {
        return 0;
    }

    public boolean useAppTheme() {
        return false;
    }

    /**
     * Returning false skips the whole of onCreate, including super.onCreate, binding and initData.
     */
    public boolean applyTheme(Bundle savedInstanceState) {
        if (useAppTheme()) {
            setTheme(ThemeManager.getThemeRes(this));
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that inflated views use it.
        if (applyTheme(savedInstanceState)) {
            super.onCreate(savedInstanceState);
            if (getLayoutView() != null) {
                setContentView(getLayoutView());
            } else if (getLayoutId() > 0) {
                setContentView(getLayoutId());
            }
            // Binding comes after setContentView so that the bound ids can be found in the content
            // view.
            ButterKnife.bind(this);
            binder = new LBaseSupportActivity_ViewBinding(this);
            BusUtils.register(this);
            // Runs after binding and bus registration, but before premiumManager exists and before
            // the container fields are looked up again below.
            initData(savedInstanceState);
            // Looked up again after initData, overwriting the bound values, so the fields match
            // the view tree as it stands after initData.
            adView = findViewById(R.id.adView);
            madView = findViewById(R.id.madView);
            nadView = findViewById(R.id.nadView);

            premiumManager = new PremiumManager(this);
            NetworkUtils.registerNetworkStatusChangedListener(this);
            // No ads load here: resumed is still false, and onResume calls refreshAds.
            loadBannerAd();
        }
    }

    public void refreshAds() {
        if (!resumed) {
            return;
        }
        // Containers missing at creation are looked up again on every refresh.
        if (null == adView) {
            adView = findViewById(R.id.adView);
        }
        if (null != adView) {
            // Ids come from MySetting's config, and the medium banner reuses the banner id.
            AdsManager.loadBanner(adView, MySetting.getInstance().config.ads.bannerId, false);
        }
        if (null == nadView) {
            nadView = findViewById(R.id.nadView);
        }
        if (null != nadView) {
            AdsManager.loadNative(nadView, MySetting.getInstance().config.ads.nativeId);
        }
        if (null == madView) {
            madView = findViewById(R.id.madView);
        }
        if (null != madView) {
            AdsManager.loadMediumBanner(madView, MySetting.getInstance().config.ads.bannerId);
        }
    }

    @Override
    public void onDestroy() {
        // The network listener goes first so that no reconnect triggers a refresh into views being
        // torn down.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);

        if (null != adView) {
            adView.removeAllViews();
        }
        if (null != nadView) {
            nadView.removeAllViews();
        }
        if (null != madView) {
            madView.removeAllViews();
        }
        // Unbinding nulls the container fields, so it comes after their views are removed.
        if (null != binder) {
            binder.unbind();
        }
        disposables.dispose();
        if (premiumManager != null) {
            premiumManager.destroy();
        }
        // Dismissed directly because dismissAdDialog does nothing while the activity is finishing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * True only between onResume and onPause.
     */
    public boolean resumed = false;

    @Override
    public void onResume() {
        super.onResume();
        // Set before refreshAds, which would otherwise return early.
        resumed = true;
        refreshAds();

        if (premiumManager != null) {
            // Purchases are checked only when the application is an LBaseApplication with its
            // premium check enabled.
            if (hasPremiumFlag()) {
                premiumManager.checkPurchases();
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    public void loadBannerAd() {
        // Collapse the banner while the soft keyboard is shown
        if (!PremiumManager.isPremium()) {
            KeyboardUtils.registerSoftInputChangedListener(this, height -> {
                if (null != adView) {
                    // A positive height means the keyboard is open, so the banner is set to height
                    // 0, and it goes back to WRAP_CONTENT when the height drops to 0.
                    if (height > 0) {
                        setViewHeight(adView, 0);
                    } else {
                        setViewHeight(adView, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                }
            });
        }
    }

    public final boolean hasPremiumFlag() {
        Application application = getApplication();
        // Any other application class gives false.
        if (application instanceof LBaseApplication) {
            return ((LBaseApplication) application).isPremiumCheckEnabled();
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button calls super.onBackPressed directly, so subclass overrides of
        // onBackPressed, such as LMainActivity's exit confirmation, are bypassed.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the activity's own handling, the result is forwarded to each fragment the support
        // fragment manager returns.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
