package generalUtils.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.topdev.voaenglish.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class ActivityDialogContainer_ViewBinding extends LBaseSupportActivity_ViewBinding {
    public ActivityDialogContainer target5;

    public View btnCloseView;

    @UiThread
    public ActivityDialogContainer_ViewBinding(final ActivityDialogContainer target,
                                               View source) {
        super(target, source);

        this.target5 = target;

        View view;
        view = ViewFinder.findView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
        target.btnClose = ViewFinder.castView(view, R.id.btnClose, "field 'btnClose'", TextView.class);
        // The view is kept so that a() can remove its click listener.
        this.btnCloseView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = ViewFinder.findViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void a() {
        ActivityDialogContainer target = this.target5;
        // a() works only once. A second call throws because target5 is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        // These fields are cleared so the activity holds no views after unbinding.
        target.btnClose = null;
        target.tvTitle = null;

        this.btnCloseView.setOnClickListener(null);
        this.btnCloseView = null;

        // The base bindings are released last, after this class's own fields.
        super.a();
    }
}
