/*
 * Finds the title text view of a notification row by id and stores it in RowNotify's holder, and
 * nulls it in unbind. The lookup fails if the layout has no such id or it is not a TextView.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowNotify$ViewHolder_ViewBinding implements Unbinder {
    public RowNotify.ViewHolder target;

    @UiThread
    public RowNotify$ViewHolder_ViewBinding(RowNotify.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RowNotify.ViewHolder target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
