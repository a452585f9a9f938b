/*
 * Finds the six views of a lesson list row by id and stores them in RowListLesson's ViewHolder,
 * then nulls them in unbind. Each required lookup fails if the row layout lacks that id or holds a
 * view of another class. So the layout must keep all six ids with these widget types.
 */
package english.study.rows;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowListLesson$ViewHolder_ViewBinding implements Unbinder {
    public RowListLesson.ViewHolder target;

    @UiThread
    public RowListLesson$ViewHolder_ViewBinding(RowListLesson.ViewHolder target, View source) {
        this.target = target;

        // The download control is bound as a FrameLayout, the tap target that wraps the status
        // icon and progress bar.
        target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btnDownload, "field 'btnDownload'", FrameLayout.class);
        target.imvIcon = Utils.findRequiredViewAsType(source, R.id.imvIcon, "field 'imvIcon'", ImageView.class);
        target.imvStatusDownload = Utils.findRequiredViewAsType(source, R.id.imvStatusDownload, "field 'imvStatusDownload'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RowListLesson.ViewHolder target = this.target;
        // Unbind works once; calling it again throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnDownload = null;
        target.imvIcon = null;
        target.imvStatusDownload = null;
        target.progressBar = null;
        target.tvSummary = null;
        target.tvTitle = null;
    }
}
