/*
 * Opens the home tab screen and closes itself when the base splash activity asks to navigate.
 */
package english.study;

import com.google.android.utils.base.LSplashActivity;

import english.study.ui.home.ActivityHomeTab;

import com.blankj.utilcode.util.ActivityUtils;

public class Splash extends LSplashActivity {

    @Override
    public void navigateToMain() {
        ActivityUtils.startActivity(ActivityHomeTab.class);
        // Finishing here keeps the splash off the back stack, so Back from the home screen does
        // not return to it.
        finish();
    }
}
