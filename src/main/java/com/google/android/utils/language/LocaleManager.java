package com.google.android.utils.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the app's language (Vietnamese).
 */
public class LocaleManager {

    /**
     * Returns a context whose configuration has the app's locale.
     */
    public static Context setLocale(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale("vi"));
        return context.createConfigurationContext(configuration);
    }
}
