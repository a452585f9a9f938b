package com.google.android.utils.server;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server config and the ad unit ids read from it.
 */
public class MySetting {
    private static MySetting instance;

    /**
     * The config as JSON text; null until it is loaded or fetched.
     */
    public String serverConfig;

    public Config config = new Config();

    public static MySetting getInstance() {
        if (instance == null) {
            instance = new MySetting();
        }
        return instance;
    }

    /**
     * Reads the ad unit ids from the config text and keeps the text. Bad JSON is only printed.
     */
    public void setServerConfig(String text) {
        try {
            JSONObject ads = new JSONObject(text).getJSONObject("ads");
            config.ads.bannerId = ads.getString("bannerId");
            config.ads.nativeId = ads.getString("nativeId");
            serverConfig = text;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static class Config {
        public Ads ads = new Ads();
    }

    public static class Ads {
        public String bannerId = "";
        public String nativeId = "";
    }
}
