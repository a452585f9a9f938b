/*
 * Finds the icon, name and separator views of a menu item row by id and stores them in its holder,
 * and nulls all three in unbind. Each lookup fails when its id is absent, and the first two also
 * when the view has another class.
 */
package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowMenuItem$ViewHolder_ViewBinding implements Unbinder {
    public RowMenuItem$ViewHolder target;

    @UiThread
    public RowMenuItem$ViewHolder_ViewBinding(RowMenuItem$ViewHolder target, View source) {
        this.target = target;

        target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        // Uses the untyped lookup because vSeparate is a plain View, so only the id's presence is
        // checked.
        target.vSeparate = Utils.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RowMenuItem$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw at the check above.
        this.target = null;

        target.imvIcon = null;
        target.tvName = null;
        target.vSeparate = null;
    }
}
