/*
 * Extends the base binding with the splash label. The base constructor binds the ad containers and
 * this one binds tvSplashInit, and unbind clears the label before calling the base unbind.
 */
package com.google.android.utils.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.utils.R;

import butterknife.internal.Utils;

public class LSplashActivity_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public LSplashActivity target;

    @UiThread
    public LSplashActivity_ViewBinding(LSplashActivity target, View source) {
        super(target, source);
        this.target = target;

        // A required lookup throws if the layout lacks this id.
        target.tvSplashInit = Utils.findRequiredViewAsType(source, R.id.tv_splash_init, "field 'tvSplashInit'", TextView.class);
    }

    @Override
    public void unbind() {
        LSplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSplashInit = null;

        super.unbind();
    }
}
