package com.google.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.iap.PremiumManager;

import java.io.InputStream;
import java.net.URL;

/**
 * Helpers shared by the base screens.
 */
public class MyUtils {

    /**
     * Sets the icon, and the title when one is given. Does nothing while the activity has no
     * action bar.
     */
    public static void setupActionBar(AppCompatActivity activity, int iconRes, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(iconRes);
            if (title != null) {
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Pops the fragment back stack when it has entries; returns whether it did.
     */
    public static boolean handleBackPressed(Activity activity, boolean unused) {
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a full-screen ad unless the user is premium.
     */
    public static void tryShowFullAd(Activity activity, int adsType, FullAdListener listener) {
        if (!PremiumManager.isPremium()) {
            AdsManager.showFullAd(activity, adsType, listener);
        }
    }

    /**
     * Loads an image off the main thread; a path is relative to the server URL unless it is a full
     * URL. A failure is only printed.
     */
    public static void loadImage(String path, ImageView imageView) {
        String server = imageView.getContext().getString(R.string.server_url);
        new Thread(() -> {
            try (InputStream in = new URL(new URL(server), path).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ThreadUtils.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
