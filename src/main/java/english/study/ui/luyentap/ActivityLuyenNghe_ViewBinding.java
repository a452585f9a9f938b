/*
 * Looks up the activity's two navigation buttons and content frame in the inflated layout, and
 * sends both button clicks to the activity's single onClick, which branches on the view id. The
 * base activity binding is set up first in the constructor and cleared last in unbind. unbind
 * nulls the fields and detaches the listeners, and throws if it is called a second time.
 */
package english.study.ui.luyentap;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityLuyenNghe_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public ActivityLuyenNghe target;

  public View nextView;

  public View prevView;

  @UiThread
  public ActivityLuyenNghe_ViewBinding(final ActivityLuyenNghe target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // The view is kept so unbind can detach its listener after the activity's field has been
    // nulled.
    nextView = view;
    // Debounced, so a fast double tap does not move the index twice before the screen redraws.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onClick'");
    target.btnPrev = Utils.castView(view, R.id.btn_prev, "field 'btnPrev'", Button.class);
    prevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityLuyenNghe target = this.target;
    // A cleared target marks bindings already released, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnPrev = null;
    target.layoutContent = null;

    nextView.setOnClickListener(null);
    nextView = null;
    prevView.setOnClickListener(null);
    prevView = null;

    // The base binding is cleared after this class's own fields and listeners.
    super.unbind();
  }
}
