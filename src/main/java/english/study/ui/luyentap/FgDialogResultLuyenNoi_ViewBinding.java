/*
 * Looks up the result fragment's rating bar and three text views, and gives the OK button a
 * debounced click that calls onClick. Each lookup throws and names the field if the id is absent
 * from the layout. This binding has no base class to chain. unbind nulls the four fields, detaches
 * the OK listener and throws on a second call.
 */
package english.study.ui.luyentap;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FgDialogResultLuyenNoi_ViewBinding implements Unbinder {
  public FgDialogResultLuyenNoi target;

  public View okButton;

  @UiThread
  public FgDialogResultLuyenNoi_ViewBinding(final FgDialogResultLuyenNoi target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvCorrectStatus = Utils.findRequiredViewAsType(source, R.id.tvCorrectStatus, "field 'tvCorrectStatus'", TextView.class);
    target.tvCorrectText = Utils.findRequiredViewAsType(source, R.id.tvCorrectText, "field 'tvCorrectText'", TextView.class);
    target.tvUserSpeak = Utils.findRequiredViewAsType(source, R.id.tvUserSpeak, "field 'tvUserSpeak'", TextView.class);
    // The OK button has no field on the fragment. It is held here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onClick'");
    okButton = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one,
    // so finish is not called twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FgDialogResultLuyenNoi target = this.target;
    // target is cleared on the first unbind, so a repeated call throws instead of touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvCorrectStatus = null;
    target.tvCorrectText = null;
    target.tvUserSpeak = null;

    // The listener is removed so the button no longer calls into a fragment whose views are
    // cleared.
    okButton.setOnClickListener(null);
    okButton = null;
  }
}
