/*
 * Fills RowSession.ViewHolder's title and separator from a row view by layout id and names the
 * field if an id is missing; unbind nulls both, and a second unbind throws.
 */
package english.study.rows;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class RowSession$ViewHolder_ViewBinding implements Unbinder {
  public RowSession.ViewHolder target;

  @UiThread
  public RowSession$ViewHolder_ViewBinding(RowSession.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The separator is looked up as a plain View, so a view of any type with that id fits.
    target.vSeparate = Utils.findRequiredView(source, R.id.vSeparate, "field 'vSeparate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RowSession.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vSeparate = null;
  }
}
