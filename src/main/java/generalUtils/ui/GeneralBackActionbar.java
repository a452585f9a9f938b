package generalUtils.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;

import com.google.android.utils.base.LBaseSupportActivity;

/**
 * Man hinh co actionbar, hien thi nut back de back lai ve activity truoc
 */
public abstract class GeneralBackActionbar extends LBaseSupportActivity {
    /**
     * actionbar cua activity
     */
    public ActionBar actionBar;

    /**
     * Khoi tao actionbar
     *
     * @param savedInstanceState
     */
    @Override
    @CallSuper
    public void initData(Bundle savedInstanceState) {
        // Subclasses that override initData must call super, as @CallSuper asks, or actionBar
        // stays null.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
