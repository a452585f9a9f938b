/*
 * Binds the speaking panel's views and sends four debounced clicks (replay, speak, record and
 * close) to the view's single onClick, which branches on the view id. The record and close buttons
 * have no fields on the view. They are held here only so unbind can detach their listeners. unbind
 * nulls all eight view fields, clears the four listeners and throws if it runs a second time.
 */
package english.study.ui.luyentap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VLuyenNoi_ViewBinding implements Unbinder {
  public VLuyenNoi target;

  public View btnPlayRecordView;

  public View btnSpeakView;

  public View btnRecordView;

  public View btnCloseView;

  @UiThread
  public VLuyenNoi_ViewBinding(final VLuyenNoi target, View source) {
    this.target = target;

    View view;
    // castView checks the type: the replay button must be a LinearLayout, or binding throws with
    // this description.
    view = Utils.findRequiredView(source, R.id.btnPlayRecord, "field 'btnPlayRecord' and method 'onClick'");
    target.btnPlayRecord = Utils.castView(view, R.id.btnPlayRecord, "field 'btnPlayRecord'", LinearLayout.class);
    btnPlayRecordView = view;
    // Debounced, so a quick double tap does not start and then at once stop a replay or recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSpeak, "field 'btnSpeak' and method 'onClick'");
    // btnSpeak is declared as a plain View, so no cast is needed.
    target.btnSpeak = view;
    btnSpeakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, and names the field
    // if either fails.
    target.imvPlayRecord = Utils.findRequiredViewAsType(source, R.id.imvPlayRecord, "field 'imvPlayRecord'", ImageView.class);
    target.imvRecord = Utils.findRequiredViewAsType(source, R.id.imvRecord, "field 'imvRecord'", ImageView.class);
    target.imvSpeak = Utils.findRequiredViewAsType(source, R.id.imvSpeak, "field 'imvSpeak'", ImageView.class);
    target.tvPlayRecord = Utils.findRequiredViewAsType(source, R.id.tvPlayRecord, "field 'tvPlayRecord'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tvTextContent, "field 'tvTextContent'", TextView.class);
    // The record button is wired by id only. The view keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btnRecord, "method 'onClick'");
    btnRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Close goes through the same onClick, which calls close() and unregisters from EventBus.
    view = Utils.findRequiredView(source, R.id.btnCloseView, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VLuyenNoi target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPlayRecord = null;
    target.btnSpeak = null;
    target.imvPlayRecord = null;
    target.imvRecord = null;
    target.imvSpeak = null;
    target.tvPlayRecord = null;
    target.tvRecord = null;
    target.tvTextContent = null;

    // Each listener is removed so a late click cannot reach a view whose fields are null.
    btnPlayRecordView.setOnClickListener(null);
    btnPlayRecordView = null;
    btnSpeakView.setOnClickListener(null);
    btnSpeakView = null;
    btnRecordView.setOnClickListener(null);
    btnRecordView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
