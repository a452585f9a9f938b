/*
 * Binds ActivityDialogContainer's views after the base binding. It finds btnClose and tvTitle in
 * the source view, stores them on the target and sends btnClose clicks to target.onClick through a
 * debouncing listener. unbind undoes this: it clears the target's fields and the click listener,
 * then runs the base unbind.
 */
package generalUtils.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityDialogContainer_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public ActivityDialogContainer target;

    public View btnCloseView;

    @UiThread
    public ActivityDialogContainer_ViewBinding(final ActivityDialogContainer target,
                                               View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the text names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
        // The view is kept so that unbind() can remove its click listener.
        this.btnCloseView = view;
        // Debouncing drops rapid repeat taps, so one tap leads to one onBackPressed through
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityDialogContainer target = this.target;
        // unbind() works only once. A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.tvTitle = null;

        this.btnCloseView.setOnClickListener(null);
        this.btnCloseView = null;

        // The base unbind runs last, after this class has cleared its own bindings.
        super.unbind();
    }
}
