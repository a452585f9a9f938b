/*
 * Finds the listening and speaking buttons of a RowButtonBaiTap row by id and stores them in its
 * ViewHolder, and nulls both again in unbind. Each lookup fails if the layout lacks the id or the
 * view is not a Button.
 */
package english.study.rows;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowButtonBaiTap$ViewHolder_ViewBinding implements Unbinder {
    public RowButtonBaiTap.ViewHolder target;

    @UiThread
    public RowButtonBaiTap$ViewHolder_ViewBinding(RowButtonBaiTap.ViewHolder target, View source) {
        this.target = target;

        target.btLuyenNghe = Utils.findRequiredViewAsType(source, R.id.btLuyenNghe, "field 'btLuyenNghe'", Button.class);
        target.btLuyenNoi = Utils.findRequiredViewAsType(source, R.id.btLuyenNoi, "field 'btLuyenNoi'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RowButtonBaiTap.ViewHolder target = this.target;
        // A second unbind throws, since the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btLuyenNghe = null;
        target.btLuyenNoi = null;
    }
}
