package com.google.android.utils.theme;

import android.content.Context;

import com.google.android.utils.R;

/**
 * Picks the theme of the screens that use the app theme.
 */
public class ThemeManager {
    public static int getThemeRes(Context context) {
        return R.style.AppTheme;
    }
}
