/*
 * Fills RowTitle.ViewHolder's favorite icon, root layout and title text from a row view by layout
 * id. It fails with the field's name if an id is missing or has another type, and unbind nulls all
 * three.
 */
package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowTitle$ViewHolder_ViewBinding implements Unbinder {
  public RowTitle.ViewHolder target;

  @UiThread
  public RowTitle$ViewHolder_ViewBinding(RowTitle.ViewHolder target, View source) {
    this.target = target;

    target.imvFavorite = Utils.findRequiredViewAsType(source, R.id.imvFavorite, "field 'imvFavorite'", ImageView.class);
    target.layoutRootTitle = Utils.findRequiredViewAsType(source, R.id.layoutRootTitle, "field 'layoutRootTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowTitle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of running
    // again.
    this.target = null;

    target.imvFavorite = null;
    target.layoutRootTitle = null;
    target.tvTitle = null;
  }
}
