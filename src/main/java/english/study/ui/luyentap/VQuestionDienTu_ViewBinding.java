/*
 * Fills the question view's nine view fields from its inflated layout and wires two debounced
 * clicks. The check button goes to btnKiemtraClick and the content root goes to rootContentClick.
 * Every id must exist in the layout with the declared type, or binding throws and names the field.
 * unbind nulls all nine fields, detaches both listeners and throws if called again.
 */
package english.study.ui.luyentap;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.topdev.voaenglish.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VQuestionDienTu_ViewBinding implements Unbinder {
  public VQuestionDienTu target;

  public View btnKiemtraView;

  public View rootContentView;

  @UiThread
  public VQuestionDienTu_ViewBinding(final VQuestionDienTu target, View source) {
    this.target = target;

    View view;
    // The check button is both a field and a click target, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btnKiemtra, "field 'btnKiemtra' and method 'btnKiemtraClick'");
    target.btnKiemtra = Utils.castView(view, R.id.btnKiemtra, "field 'btnKiemtra'", Button.class);
    btnKiemtraView = view;
    // Debouncing ignores further clicks until the main thread has handled this one, so a double
    // tap does not check the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnKiemtraClick();
      }
    });
    target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edtAnswer, "field 'edtAnswer'", EditText.class);
    target.imvPlayAudio = Utils.findRequiredViewAsType(source, R.id.imvPlayAudio, "field 'imvPlayAudio'", ImageView.class);
    target.imvStatus = Utils.findRequiredViewAsType(source, R.id.imvStatus, "field 'imvStatus'", ImageView.class);
    target.layoutAnswer = Utils.findRequiredViewAsType(source, R.id.layoutAnswer, "field 'layoutAnswer'", LinearLayout.class);
    // rootContent is the tap area for playing audio and is also stored as a field.
    view = Utils.findRequiredView(source, R.id.rootContent, "field 'rootContent' and method 'rootContentClick'");
    target.rootContent = Utils.castView(view, R.id.rootContent, "field 'rootContent'", LinearLayout.class);
    rootContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rootContentClick();
      }
    });
    target.tvDapAn = Utils.findRequiredViewAsType(source, R.id.tvDapAn, "field 'tvDapAn'", TextView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvSentence, "field 'tvSentence'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VQuestionDienTu target = this.target;
    // target is cleared on the first unbind, so a repeated call fails instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKiemtra = null;
    target.edtAnswer = null;
    target.imvPlayAudio = null;
    target.imvStatus = null;
    target.layoutAnswer = null;
    target.rootContent = null;
    target.tvDapAn = null;
    target.tvSentence = null;
    target.tvTranslate = null;

    // The two views with listeners are kept only for this step, so clicks after unbind do not
    // reach the cleared question view.
    btnKiemtraView.setOnClickListener(null);
    btnKiemtraView = null;
    rootContentView.setOnClickListener(null);
    rootContentView = null;
  }
}
