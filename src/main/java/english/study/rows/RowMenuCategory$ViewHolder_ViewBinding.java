/*
 * Finds the name text view of a menu category row by id and stores it in the holder, and nulls it
 * in unbind. The lookup fails if the layout lacks the id or the view is not a TextView.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowMenuCategory$ViewHolder_ViewBinding implements Unbinder {
    public RowMenuCategory$ViewHolder target;

    @UiThread
    public RowMenuCategory$ViewHolder_ViewBinding(RowMenuCategory$ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RowMenuCategory$ViewHolder target = this.target;
        // Unbind is single-use; a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
    }
}
