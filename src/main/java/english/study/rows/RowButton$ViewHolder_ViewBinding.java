/*
 * Finds the five views of a RowButton row by resource id and stores them in the row's ViewHolder
 * fields, then nulls those fields again in unbind. Each lookup fails if its id is missing from the
 * inflated layout or the view is not of the stated widget class. So the row layout must keep every
 * id with a matching type. The binding stays usable for one unbind only.
 */
package english.study.rows;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowButton$ViewHolder_ViewBinding implements Unbinder {
    public RowButton.ViewHolder target;

    @UiThread
    public RowButton$ViewHolder_ViewBinding(RowButton.ViewHolder target, View source) {
        this.target = target;

        // The string argument names the field in the exception message, so a failed lookup points
        // at the holder field that could not be filled.
        target.btHide = Utils.findRequiredViewAsType(source, R.id.btHide, "field 'btHide'", Button.class);
        target.btXemBaiDich = Utils.findRequiredViewAsType(source, R.id.btXemBaiDich, "field 'btXemBaiDich'", Button.class);
        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", FrameLayout.class);
        target.imvStatusDownload = Utils.findRequiredViewAsType(source, R.id.imvStatusDownload, "field 'imvStatusDownload'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RowButton.ViewHolder target = this.target;
        // Unbind is single-use: the first call nulls target, so a second call throws here instead
        // of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the holder outlive the row views without keeping them in
        // memory.
        target.btHide = null;
        target.btXemBaiDich = null;
        target.btnDownload = null;
        target.imvStatusDownload = null;
        target.progressBar = null;
    }
}
