/*
 * Fragment listing lessons from LessonRepository: favorites only or all lessons, chosen by the
 * boolean "DATA" argument. Rows use a single RowListLesson kind, and a tap on an ExerciseSet row
 * opens ActivityBaiHoc. While registered on the EventBus it reloads on event 15, and on event 16
 * it either reloads (favorites view) or removes the rows matching the event's lesson (full view).
 */
package english.study.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import english.study.rows.RowListLesson;
import english.study.ui.baihoc.ActivityBaiHoc;

import generalUtils.ui.FgBaseRecyclerLoadBg;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.BaseRow;
import unnamed.BaseRowRecyclerAdapter;
import unnamed.AppEvent;
import unnamed.ExerciseSet;
import unnamed.LessonListItem;
import unnamed.LessonRepository;

public class FgFavorite extends FgBaseRecyclerLoadBg<ExerciseSet> {
    /**
     * Holds the default false until onCreateView copies it from the arguments.
     */
    public boolean favoritesOnly;

    public static FgFavorite newInstance(boolean favoritesOnly) {
        Bundle args = new Bundle();
        // The same key is read back in onCreateView.
        args.putBoolean("DATA", favoritesOnly);
        FgFavorite fragment = new FgFavorite();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRowRecyclerAdapter<ExerciseSet> createAdapter() {
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return new FavoriteAdapter(getActivity());
    }

    @Override
    public ArrayList<ExerciseSet> getItems() {
        if (this.favoritesOnly) {
            return LessonRepository.getFavoriteLessons();
        } else {
            return LessonRepository.getLessons();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        this.favoritesOnly = getArguments().getBoolean("DATA");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        LessonListItem item = this.adapter.getItem(position);
        // Items that are not an ExerciseSet are ignored on click.
        if (item instanceof ExerciseSet) ActivityBaiHoc.start(getActivity(), (ExerciseSet) item);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // Event 15 is posted by VListSentence after a favorite flag changes, so the list is
        // reloaded from the repository.
        if (event.type == 15) {
            this.loadData();
        } else if (event.type == 16) {
            if (favoritesOnly) {
                loadData();
            } else {
                ExerciseSet exerciseSet = (ExerciseSet) event.data;
                // Positions are collected first, from the last, and removed afterwards, so the
                // adapter is not changed while it is scanned and no removal shifts a later one.
                ArrayList<Integer> positionToRemove = new ArrayList<>();
                for (int i = this.adapter.getItemCount() - 1; i >= 0; i--) {
                    LessonListItem row = this.adapter.getItem(i);
                    // Example: matches at positions 1 and 4 are collected as [4, 1]; removing 4
                    // first leaves position 1 unchanged.
                    if (exerciseSet.equals(row)) positionToRemove.add(i);
                }
                for (int p : positionToRemove) adapter.removeItem(p);
                return;
            }
        }
    }

    public static class FavoriteAdapter extends BaseRowRecyclerAdapter<ExerciseSet> {

        public FavoriteAdapter(Context context) {
            init(context);
        }

        @Override
        public int getItemType(ExerciseSet item) {
            // Every item uses row kind 0, the only row created below.
            return 0;
        }

        @Override
        public BaseRow<?, ?>[] createRows() {
            return new BaseRow<?, ?>[]{new RowListLesson(getContext(), 0)};
        }
    }
}
