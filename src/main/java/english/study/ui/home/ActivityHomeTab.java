/*
 * Home screen with a TabLayout over a ViewPager. The tabs are built once DataInitializer reports
 * back. setupTabs only builds them while the activity is not paused; otherwise it sets
 * pendingRefresh, and onResume builds them then. createTabFragment maps tab indexes to fragments.
 */
package english.study.ui.home;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.utils.base.LMainActivity;
import com.topdev.voaenglish.R;

import unnamed.DataInitializer;
import unnamed.HomePagerAdapter;
import unnamed.ResultCallback;

public class ActivityHomeTab extends LMainActivity {
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Set when setup was deferred; cleared once the tabs are actually built.
     */
    public boolean pendingRefresh = false;
    /**
     * Starts true, so a callback that arrives before the first pause builds the tabs at once.
     */
    public boolean canSetupTabs = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_tab;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setSupportActionBar(toolbar);
        // The callback can arrive after onPause, which is why setupTabs checks canSetupTabs.
        DataInitializer.init(new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                ActivityHomeTab.this.setupTabs();
            }
        });
    }

    public final void setupTabs() {
        if (canSetupTabs) {
            pendingRefresh = false;
            tabs.setTabMode(TabLayout.MODE_FIXED);
            viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
            tabs.setupWithViewPager(viewPager);
        } else {
            pendingRefresh = true;
        }
    }

    @Override
    public void onPause() {
        // Cleared before the superclass pause runs, so a callback during or after pausing is
        // deferred.
        canSetupTabs = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again before retrying, otherwise the deferred setupTabs would just defer again.
        canSetupTabs = true;
        if (pendingRefresh) setupTabs();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * 0 gives the popular list, 1 gives all lessons, and any other value (2, or even negative)
     * gives favorites only.
     */
    public static Fragment createTabFragment(int n) {
        switch (n) {
            case 0:
                return FgPopular.newInstance();
            case 1:
                return FgFavorite.newInstance(false);
            default:
                return FgFavorite.newInstance(true);
        }
    }
}
