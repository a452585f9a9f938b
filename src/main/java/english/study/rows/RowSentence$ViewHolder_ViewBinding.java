/*
 * Fills the five public view fields of a RowSentence.ViewHolder from a row view and clears them
 * again. ButterKnife.bind in the ViewHolder constructor creates this class. findRequiredViewAsType
 * looks each view up by layout id and names the field in its failure message. unbind nulls the
 * fields and can run once per binding.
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

public class RowSentence$ViewHolder_ViewBinding implements Unbinder {
  public RowSentence.ViewHolder target;

  @UiThread
  public RowSentence$ViewHolder_ViewBinding(RowSentence.ViewHolder target, View source) {
    this.target = target;

    target.imvPlayAudio = Utils.findRequiredViewAsType(source, R.id.imvPlayAudio, "field 'imvPlayAudio'", ImageView.class);
    target.imvRecord = Utils.findRequiredViewAsType(source, R.id.imvRecord, "field 'imvRecord'", ImageView.class);
    target.rootContent = Utils.findRequiredViewAsType(source, R.id.rootContent, "field 'rootContent'", LinearLayout.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvSentence, "field 'tvSentence'", TextView.class);
    target.tvTranslate = Utils.findRequiredViewAsType(source, R.id.tvTranslate, "field 'tvTranslate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowSentence.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.imvPlayAudio = null;
    target.imvRecord = null;
    target.rootContent = null;
    target.tvSentence = null;
    target.tvTranslate = null;
  }
}
