/*
 * Gives regular fragments the same base as the dialog version: a cached root view, ButterKnife
 * binding, bus and network registration, ad loading and an optional search menu. Here the ad slots
 * are found with findViewById after initViews and onViewInflated run, and loadAds searches again
 * for any slot still null. The fragment also acts as a FullAdListener. A shown ad opens the host
 * activity's ad dialog, a hidden one dismisses it, and a nonzero error shows a toast. An activity
 * result with request code 2807 shows a full ad with this fragment passed in.
 */
package com.google.android.utils.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.utils.MyConstants;
import com.google.android.utils.R;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.ads.FullAdListener;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.server.MySetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.disposables.CompositeDisposable;
import android.text.TextUtils;

/**
 * Unlike the dialog base, getLayoutRes and initViews have empty defaults. onAttach sets
 * activityRef only when the host is an LBaseSupportActivity.
 */
public abstract class LBaseFragment extends Fragment implements BaseInterface,
        NetworkUtils.OnNetworkStatusChangedListener, FullAdListener {
    /**
     * Ad slots are found by id, not bound by ButterKnife, so unbinding leaves them pointing at
     * views of the cached rootView.
     */
    public ViewGroup adContainer, nadContainer, madContainer;
    public View rootView;
    public Unbinder viewUnbinder, viewBindingUnbinder;
    public Bundle initialState;
    public WeakReference<LBaseSupportActivity> activityRef;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void showLoading() {
        BaseInterface.super.showLoading();
    }

    @Override
    public void hideLoading() {
        BaseInterface.super.hideLoading();
    }

    /**
     * Ad callbacks map to the activity's ad dialog: changeAdGone dismisses it, and changeAdShowed
     * below shows it.
     */
    @Override
    public void changeAdGone() {
        dismissAdDialog();
    }

    /**
     * Skipped unless the fragment is added to an activity, since activityRef is read here.
     */
    public void dismissAdDialog() {
        if (isAdded()) {
            activityRef.get().dismissAdDialog();
        }
    }

    public void loadAds() {
        // Needs an inflated rootView and full visibility. Any slot still null is searched for
        // again on each call. The banner and medium slots share the banner id.
        if (rootView != null && isVisible() && !isHidden() && getUserVisibleHint()) {
            if (adContainer == null) {
                adContainer = rootView.findViewById(R.id.adView);
            }
            if (adContainer != null)
                AdsManager.loadBanner(adContainer, MySetting.getInstance().config.ads.bannerId, false);
            if (nadContainer == null) {
                nadContainer = rootView.findViewById(R.id.nadView);
            }
            if (nadContainer != null)
                AdsManager.loadNative(nadContainer, MySetting.getInstance().config.ads.nativeId);
            if (madContainer == null) {
                madContainer = rootView.findViewById(R.id.madView);
            }
            if (madContainer != null)
                AdsManager.loadMediumBanner(madContainer, MySetting.getInstance().config.ads.bannerId);
        }

    }

    @Override
    public void changeAdShowed() {
        showAdDialog();
    }

    /**
     * The default of 0 is not a usable layout. A subclass relying on onCreateView must return a
     * real one, since the first creation inflates this id.
     */
    public int getLayoutRes() {
        return 0;
    }

    // 0: no search menu, 1: search on text change, 2: search on submit
    public int getSearchMode() {
        return 0;
    }

    /**
     * Hook run right after initViews on every onCreateView, with the same inflater, container and
     * saved state.
     */
    public void onViewInflated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }


    public void showAdDialog() {
        if (isAdded()) {
            activityRef.get().showAdDialog();
        }
    }

    public int getMenuRes() {
        return R.menu.search;
    }

    public void initViews(Bundle savedInstanceState) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {

        // Reuse the cached root view, detaching it from its previous parent
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Binds the subclass's annotated fields, since this class declares none of its own.
        viewUnbinder = ButterKnife.bind(this, rootView);
        BusUtils.register(this);
        initViews(savedInstanceState);
        onViewInflated(inflater, container, savedInstanceState);
        // Looked up after initViews and onViewInflated, so ad views those hooks add to rootView
        // are found.
        adContainer = rootView.findViewById(R.id.adView);
        madContainer = rootView.findViewById(R.id.madView);
        nadContainer = rootView.findViewById(R.id.nadView);
        NetworkUtils.registerNetworkStatusChangedListener(this);
        return rootView;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Only the transition to a visible menu triggers a load.
        if (menuVisible)
            loadAds();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialState = getArguments();
        // As in the dialog base, any positive search mode requests an options menu.
        if (getSearchMode() > 0) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with NetworkUtils.registerNetworkStatusChangedListener(this) in onCreateView. The null checks skip binders that were
        // never created; viewBindingUnbinder is never set in this class.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        if (viewUnbinder != null) {
            viewUnbinder.unbind();
        }
        if (viewBindingUnbinder != null) {
            viewBindingUnbinder.unbind();
        }
        disposables.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            loadAds();
        }

    }

    @Override
    public void onDestroy() {
        // These slots are not cleared by onDestroyView, so their ad views are removed here before
        // the bus is unregistered.
        if (adContainer != null)
            adContainer.removeAllViews();
        if (nadContainer != null)
            nadContainer.removeAllViews();
        if (madContainer != null)
            madContainer.removeAllViews();
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Reconnecting retries ads under the visibility rules in loadAds.
        loadAds();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof LBaseSupportActivity) {
            activityRef = new WeakReference((LBaseSupportActivity) getActivity());
        }
    }

    /**
     * Same search wiring as the dialog base, except that any existing menu_search item is removed
     * before inflating. This keeps repeated calls from adding a second item with that id.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        if (getSearchMode() > 0) {
            if (getMenuRes() != 0) {
                menu.removeItem(R.id.menu_search);
                inflater.inflate(getMenuRes(), menu);
            }
            MenuItem menuSearch = menu.findItem(R.id.menu_search);
            if (menuSearch != null) {
                final SearchView actionView = (SearchView) menuSearch.getActionView();
                SearchView.SearchAutoComplete searchText = actionView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchText.setDropDownBackgroundResource(R.color.white);
                searchText.setDropDownAnchor(R.id.menu_search);
                searchText.setThreshold(0);
                // The history is copied so that adapter.clear in the collapse handler empties only
                // the copy.
                searchText.setAdapter(new ArrayAdapter(activityRef.get(), android.R.layout.simple_list_item_1, new ArrayList<>(MyConstants.getSearchHistory())));
                searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String selection = (String) parent.getItemAtPosition(position);
                        searchText.setText(String.format("%s", selection));
                    }
                });

                menuSearch.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Remember the typed query in the search history
                        if (!TextUtils.isEmpty(actionView.getQuery())) {
                            MyConstants.getSearchHistory().add(actionView.getQuery().toString());
                            ArrayAdapter adapter = (ArrayAdapter) searchText.getAdapter();
                            adapter.clear();
                            adapter.addAll(MyConstants.getSearchHistory());
                        }
                        return true;
                    }
                });
                actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        if (newText.length() == 0) {
                            searchText.setTypeface(null, Typeface.ITALIC);
                        } else {
                            searchText.setTypeface(null, Typeface.NORMAL);
                        }
                        // Mode 1 posts every change with this fragment as source. Mode 2 posts
                        // only on submit, where returning false lets the SearchView run its
                        // default action.
                        if (getSearchMode() == 1)
                            BusUtils.post("event_search", new MessageEvent(newText, LBaseFragment.this));
                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        if (getSearchMode() == 2)
                            BusUtils.post("event_search", new MessageEvent(query, LBaseFragment.this));
                        return false;
                    }
                });
            }
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Request code 2807 calls AdsManager.showFullAd with argument 4, passing this
            // fragment, whose FullAdListener methods open and close the activity's ad dialog.
            case 2807:
                AdsManager.showFullAd(activityRef.get(), 4, this);
                break;
        }

    }

    @Override
    public void changeAdError(int error) {
        // Error 0 is ignored. Any other code shows a short toast with the abc_endless_error
        // string.
        if (error != 0) {
            ToastUtils.showShort(R.string.abc_endless_error);
        }
    }
}
