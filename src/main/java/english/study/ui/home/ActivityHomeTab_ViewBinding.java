/*
 * Generated ButterKnife binding for ActivityHomeTab that fills the tabs, toolbar and viewPager
 * fields from the layout after the base activity binding has run. unbind clears these three fields
 * before handing over to the base unbind.
 */
package english.study.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.base.LBaseSupportActivity_ViewBinding;
import com.topdev.voaenglish.R;

import butterknife.internal.Utils;

public class ActivityHomeTab_ViewBinding extends LBaseSupportActivity_ViewBinding {
  public ActivityHomeTab target;

  @UiThread
  public ActivityHomeTab_ViewBinding(ActivityHomeTab target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityHomeTab target = this.target;
    // A second unbind throws here, before any field is touched or the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.toolbar = null;
    target.viewPager = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
