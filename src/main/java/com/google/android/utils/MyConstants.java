package com.google.android.utils;

import java.util.ArrayList;

/**
 * Values kept while the app runs.
 */
public class MyConstants {
    private static final ArrayList<String> searchHistory = new ArrayList<>();

    /**
     * The queries typed in the search menus.
     */
    public static ArrayList<String> getSearchHistory() {
        return searchHistory;
    }
}
