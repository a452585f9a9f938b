/*
 * Gives dialog fragments a base that inflates and caches one layout, binds three optional ad
 * slots, loads ads into them while the dialog is visible, and can add a search box to the options
 * menu. onCreate reads the arguments and asks for a menu when getSearchMode is above zero.
 * onCreateView binds views, registers for bus events and network changes, and calls initViews. Ads
 * reload on resume, on becoming visible to the user and on reconnect. Search text is posted on the
 * bus as "event_search", and the search history is updated when the search item collapses.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.utils.MyConstants;
import com.google.android.utils.MyUtils;
import com.google.android.utils.R;
import com.google.android.utils.ads.AdsManager;
import com.google.android.utils.bus.MessageEvent;
import com.google.android.utils.server.MySetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;
import io.reactivex.disposables.CompositeDisposable;
import android.text.TextUtils;

/**
 * Subclasses supply getLayoutRes and initViews. The host must be an LBaseSupportActivity, because
 * onAttach casts to it and both the search adapter and onActivityResult read activityRef.
 */
public abstract class LBaseDialogFragment extends DialogFragment implements BaseInterface, NetworkUtils.OnNetworkStatusChangedListener {
    @Nullable
    @BindView(R.id.adView)
    public ViewGroup adView;
    @Nullable
    @BindView(R.id.nadView)
    public ViewGroup nadView;
    @Nullable
    @BindView(R.id.madView)
    public ViewGroup madView;

    public View rootView;
    /**
     * Held weakly so the fragment does not keep its activity reachable. It is set in onAttach.
     */
    public WeakReference<LBaseSupportActivity> activityRef;
    public Unbinder viewUnbinder, viewBindingUnbinder;
    /**
     * Captured in onCreate, so it is null when no arguments were set.
     */
    public Bundle initialState;
    /**
     * Subscriptions added here are disposed on each onDestroyView. clear, unlike dispose, keeps
     * the container usable for the next view.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Loads ads only while the dialog is shown, not hidden and marked visible to the user, so
     * calls from onResume, setUserVisibleHint or onConnected made at other times do nothing. The
     * banner and medium slots both use the configured banner id, and the native slot uses the
     * native id.
     */
    public void loadAds() {
        if (isVisible() && !isHidden() && getUserVisibleHint()) {
            if (adView != null)
                AdsManager.loadBanner(adView, MySetting.getInstance().config.ads.bannerId, false);
            if (nadView != null)
                AdsManager.loadNative(nadView, MySetting.getInstance().config.ads.nativeId);
            if (madView != null)
                AdsManager.loadMediumBanner(madView, MySetting.getInstance().config.ads.bannerId);
        }
    }

    /**
     * Inflated only on the first onCreateView and then kept in rootView.
     */
    public abstract int getLayoutRes();

    // 0: no search menu, 1: search on text change, 2: search on submit
    public int getSearchMode() {
        return 0;
    }

    /**
     * Called on every onCreateView after binding, so it may run again against the reused rootView.
     */
    public abstract void initViews(Bundle savedInstanceState);

    /**
     * When search mode is on, onCreateOptionsMenu inflates this menu. Returning 0 skips inflation,
     * so the code then looks for a menu_search item already in the menu.
     */
    public int getMenuRes() {
        return R.menu.search;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // The root view is inflated only once per instance. Later calls detach it from its old
        // parent, reuse it and redo the bindings, bus and network registration, and initViews.
        if (rootView == null)
            rootView = inflater.inflate(getLayoutRes(), container, false);
        else if (rootView.getParent() != null)
            ((ViewGroup) rootView.getParent()).removeView(rootView);

        viewUnbinder = ButterKnife.bind(this, rootView);
        // A second binding of the same three fields is made alongside ButterKnife, and
        // onDestroyView unbinds both.
        viewBindingUnbinder = new LBaseDialogFragment_ViewBinding(this, rootView);
        BusUtils.register(this);
        initViews(savedInstanceState);
        NetworkUtils.registerNetworkStatusChangedListener(this);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialState = getArguments();
        // Only search-enabled subclasses call setHasOptionsMenu(true). onCreateOptionsMenu checks the same mode
        // before wiring anything.
        if (getSearchMode() > 0) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with NetworkUtils.registerNetworkStatusChangedListener(this) in onCreateView. The null checks skip binders that were
        // never created.
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        if (viewUnbinder != null)
            viewUnbinder.unbind();
        if (viewBindingUnbinder != null)
            viewBindingUnbinder.unbind();
        disposables.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a change to visible triggers a load. Becoming invisible leaves the current ads in
        // place.
        if (isVisibleToUser) {
            loadAds();
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.removeAllViews();
        if (nadView != null)
            nadView.removeAllViews();
        if (madView != null)
            madView.removeAllViews();
        super.onDestroy();
        // The bus registration made in onCreateView ends here, after the ad slots are emptied, not
        // in onDestroyView.
        BusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds();
    }

    @Override
    public void onConnected(NetworkUtils.NetworkType networkType) {
        // Reconnecting retries ad loading under the same visibility checks in loadAds.
        // onDisconnected leaves whatever is shown.
        loadAds();
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whatever getActivity() returns must be an LBaseSupportActivity, or this cast throws
        // ClassCastException.
        activityRef = new WeakReference((LBaseSupportActivity) getActivity());
    }

    /**
     * Wires a SearchView only when getSearchMode is positive and the menu holds an item with id
     * menu_search. Otherwise it only defers to the superclass. The item's action view is cast to
     * SearchView, and its text field is looked up by appcompat's search_src_text id.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {

        if (getSearchMode() > 0) {
            if (getMenuRes() != 0)
                inflater.inflate(getMenuRes(), menu);
            MenuItem menuSearch = menu.findItem(R.id.menu_search);
            if (menuSearch != null) {
                final SearchView actionView = (SearchView) menuSearch.getActionView();
                SearchView.SearchAutoComplete searchText = actionView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchText.setDropDownBackgroundResource(R.color.white);
                searchText.setDropDownAnchor(R.id.menu_search);
                searchText.setThreshold(0);
                // A copy of the history list feeds the dropdown, which is anchored to the search
                // menu item.
                searchText.setAdapter(new ArrayAdapter(activityRef.get(), android.R.layout.simple_list_item_1, new ArrayList<>(MyConstants.getSearchHistory())));
                // Picking a history entry puts it in the query field. String.format turns a null
                // entry into the text "null".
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
                        // Returning true lets the item expand. The collapse handler below also
                        // returns true so the item can collapse.
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Remember the typed query in the search history
                        if (!TextUtils.isEmpty(actionView.getQuery())) {
                            MyConstants.getSearchHistory().add(actionView.getQuery().toString());
                            // ArrayAdapter.clear empties the list the adapter holds. Because that
                            // list is a copy, the clear does not wipe the shared history before
                            // addAll reads it back. The refill makes the new query show in the
                            // dropdown. An empty query skips all of this.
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
                        // An empty field shows in italics and any typed text switches back to
                        // normal style.
                        if (newText.length() == 0) {
                            searchText.setTypeface(null, Typeface.ITALIC);
                        } else {
                            searchText.setTypeface(null, Typeface.NORMAL);
                        }
                        // Mode 1 posts every change, including the empty string after clearing,
                        // with this fragment as the event's source.
                        if (getSearchMode() == 1)
                            BusUtils.post("event_search", new MessageEvent(newText, LBaseDialogFragment.this));
                        return true;
                    }

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Mode 2 posts only submitted queries. Returning false lets the SearchView
                        // also run its default submit action.
                        if (getSearchMode() == 2)
                            BusUtils.post("event_search", new MessageEvent(query, LBaseDialogFragment.this));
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
        // Only request code 2807 is handled here. It calls MyUtils.tryShowFullAd with the argument
        // 4 and no listener. Other codes only reach the superclass.
        switch (requestCode) {

            case 2807:
                MyUtils.tryShowFullAd(activityRef.get(), 4, null);
                break;
        }

    }
}
