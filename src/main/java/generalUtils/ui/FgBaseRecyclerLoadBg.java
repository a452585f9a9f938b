/*
 * Base fragment that fills its root FrameLayout with a centred empty-text label, a centred large
 * progress bar and a full-size RecyclerView, then loads its items off the main thread. initViews
 * builds the three views, calls the no-argument initViews hook and then loadData. loadData runs
 * getItems on an io thread; back on the main thread it shows or hides the empty label, builds a
 * new adapter with createAdapter, sends clicks to onItemClick, sets the items and hides the
 * progress bar.
 */
package generalUtils.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.utils.base.LBaseFragment;
import com.google.android.utils.server.SimpleObserver;
import com.topdev.voaenglish.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import unnamed.ItemListAdapter;

/**
 * Fragment General : Them recyclerView va mot textview che chu empty
 * T la kieu cua item
 */
public abstract class FgBaseRecyclerLoadBg<T> extends LBaseFragment {
    public RecyclerView recyclerView; // list se hien thi
    public ItemListAdapter<T> adapter; // class xu ly thao tac tren recyclerview

    public TextView emptyView; // textview di empty
    public ProgressBar progressBar; // progressbar hien thi khi dang load

    // load du lieu vao background, co progress bar
    public void loadData() {
        // getItems runs inside this emitter on an io thread, so it must not touch views; only
        // onNext is emitted, never onComplete.
        Observable.create((ObservableOnSubscribe<ArrayList<T>>) emitter -> {
            ArrayList<T> items = getItems();
            emitter.onNext(items);
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ArrayList<T>>() {
            @Override
            public void onNext(ArrayList<T> t) {
                super.onNext(t);
                // A result that arrives when getActivity() returns null is dropped, so no view is touched.
                if (FgBaseRecyclerLoadBg.this.getActivity() == null) return;
                // The empty label shows only for a non-null list of size zero; any other list
                // hides it.
                if (t != null && t.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else emptyView.setVisibility(View.GONE);
                // Each loadData call builds a new adapter and replaces the old one, so calling it
                // again reloads the whole list.
                adapter = createAdapter();
                adapter.itemClickListener = (parent, view, position, id) -> {
                    onItemClick(view, position);
                };
                adapter.setItems(t, false);
                recyclerView.setAdapter(adapter);
                // Nothing in loadData shows the progress bar again, so a later reload runs with it
                // hidden.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public abstract ItemListAdapter<T> createAdapter();

    /**
     * Called on an io thread from loadData; the returned list becomes the adapter's items.
     */
    public abstract ArrayList<T> getItems();

    /**
     * Gets the clicked item view and its position from the adapter's itemClickListener.
     */
    public abstract void onItemClick(View view, int position);

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // rootView must be a FrameLayout, or the casts below throw ClassCastException; views added
        // later are drawn on top, so the full-size RecyclerView sits above the label and the
        // progress bar.
        emptyView = new TextView(getActivity());
        emptyView.setText(R.string.empty);
        emptyView.setVisibility(View.GONE);
        ((FrameLayout) rootView).addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
        ((FrameLayout) rootView).addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        ((FrameLayout) rootView).addView(recyclerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The hook runs after the three views exist and before loading starts, so subclasses can
        // set up recyclerView there.
        initViews();
        loadData();
    }

    public void initViews() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_base;
    }
}
