/*
 * Supplies the home screen's tab fragments and their titles, one tab for each entry of TITLES.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.Utils;
import com.topdev.voaenglish.R;

import english.study.ui.home.ActivityHomeTab;

/**
 * The home screen's three tabs: popular, all lessons, favourites.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * The index is the tab position: position 1 gets both the all-lessons title and
     * ActivityHomeTab.createTabFragment(1), so the title order and the fragment order must agree.
     */
    public static final int[] TITLES = {R.string.tab_popular, R.string.tab_all_lessons, R.string.tab_favorite};

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ActivityHomeTab.createTabFragment(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Utils.getApp().getString(TITLES[position]);
    }
}
