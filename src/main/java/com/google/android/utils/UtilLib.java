package com.google.android.utils;

import android.app.Application;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.utils.server.MySetting;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sets up the library: blankj Utils and the server config.
 */
public class UtilLib {
    public static final String KEY_SERVER_CONFIG = "server_config";

    /**
     * Loads the saved server config, or fetches it from the server when none is saved. The fetched
     * config is saved and announced with the "server_config" bus post. configText is not used.
     */
    public static void init(Application app, String configText) {
        Utils.init(app);
        String saved = SPUtils.getInstance().getString(KEY_SERVER_CONFIG, null);
        if (saved != null) {
            MySetting.getInstance().setServerConfig(saved);
            return;
        }
        String url = app.getString(R.string.server_url) + "config.json";
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                String text;
                try (InputStream in = connection.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                ThreadUtils.runOnUiThread(() -> {
                    SPUtils.getInstance().put(KEY_SERVER_CONFIG, text);
                    MySetting.getInstance().setServerConfig(text);
                    BusUtils.post(KEY_SERVER_CONFIG, null);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
