package com.google.android.utils.base;

/**
 * Loading hooks of the base screens; both do nothing unless overridden.
 */
public interface BaseInterface {
    default void showLoading() {
    }

    default void hideLoading() {
    }
}
