/*
 * Generated ButterKnife binding that connects VListSentence's button and list fields to the
 * inflated layout, and disconnects them again. The constructor looks up each required view by id
 * and casts it, and routes clicks on the button through a debouncing listener to btnActionClick.
 * unbind clears the fields and the click listener, and a second call throws.
 */
package english.study.ui.baihoc;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VListSentence_ViewBinding implements Unbinder {
  public VListSentence target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  public View actionView;

  @UiThread
  public VListSentence_ViewBinding(VListSentence target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'btnActionClick'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", FloatingActionButton.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnActionClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VListSentence target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAction = null;
    target.listView = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
