/*
 * Assigns and clears the dialog base's three ad slot fields. The constructor looks each id up in
 * the given view, and unbind nulls the fields and the stored target once.
 */
package com.google.android.utils.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.utils.R;

import butterknife.internal.Utils;

public class LBaseDialogFragment_ViewBinding implements Unbinder {
    public LBaseDialogFragment target;

    @UiThread
    public LBaseDialogFragment_ViewBinding(LBaseDialogFragment target, View source) {
        this.target = target;

        // Each lookup is optional: a missing id yields null instead of an error.
        target.adView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'adView'", ViewGroup.class);
        target.nadView = Utils.findOptionalViewAsType(source, R.id.nadView, "field 'nadView'", ViewGroup.class);
        target.madView = Utils.findOptionalViewAsType(source, R.id.madView, "field 'madView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LBaseDialogFragment target = this.target;
        // Nulling target first makes a second unbind on the same object throw. onDestroyView stays
        // within this because each onCreateView creates a new binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.nadView = null;
        target.madView = null;
    }
}
