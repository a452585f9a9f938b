/*
 * Binds and clears the three optional ad container fields of LBaseSupportActivity. The
 * one-argument constructor searches the window's decor view, and unbind can succeed only once.
 */
package com.google.android.utils.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.utils.R;

import butterknife.internal.Utils;

public class LBaseSupportActivity_ViewBinding implements Unbinder {
    public LBaseSupportActivity target;

    @UiThread
    public LBaseSupportActivity_ViewBinding(LBaseSupportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LBaseSupportActivity_ViewBinding(LBaseSupportActivity target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the layout lacks that id, instead of
        // failing.
        target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", ViewGroup.class);
        target.nadView = Utils.findOptionalViewAsType(source, R.id.nadView, "field 'nadView'", ViewGroup.class);
        target.madView = Utils.findOptionalViewAsType(source, R.id.madView, "field 'madView'", ViewGroup.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LBaseSupportActivity target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.adView = null;
        target.nadView = null;
        target.madView = null;
    }
}
