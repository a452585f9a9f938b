/*
 * Fills ActivityBaiHoc's sentence list, speaking panel and YouTube player view from the window's
 * views by id, failing with the field name when one is missing or has another type. unbind nulls
 * all three. ButterKnife.bind(this) in onCreate creates it, so those fields are set from then on.
 */
package english.study.ui.baihoc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubePlayerView;
import com.topdev.voaenglish.R;

import english.study.ui.luyentap.VLuyenNoi;

import butterknife.internal.Utils;

public class ActivityBaiHoc_ViewBinding implements Unbinder {
  public ActivityBaiHoc target;

  @UiThread
  public ActivityBaiHoc_ViewBinding(ActivityBaiHoc target, View source) {
    this.target = target;

    target.vListSentence = Utils.findRequiredViewAsType(source, R.id.vListSentence, "field 'vListSentence'", VListSentence.class);
    target.vLuyenNoi = Utils.findRequiredViewAsType(source, R.id.vLuyenNoi, "field 'vLuyenNoi'", VLuyenNoi.class);
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBaiHoc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is cleared before the fields.
    this.target = null;

    target.vListSentence = null;
    target.vLuyenNoi = null;
    target.youTubePlayerView = null;
  }
}
