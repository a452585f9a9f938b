/*
 * Fragment showing the popular list from LessonRepository, which mixes lesson entries with session
 * items. Rows are of three kinds: lessons, plain sessions and notice sessions. A tap on an
 * ExerciseSet opens ActivityBaiHoc. While registered on the EventBus, event 16 removes every row
 * equal to the lesson it carries.
 */
package english.study.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import english.study.rows.RowListLesson;
import english.study.rows.RowNotify;
import english.study.rows.RowSession;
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
import unnamed.SessionItem;

public class FgPopular extends FgBaseRecyclerLoadBg<LessonListItem> {
    public static FgPopular newInstance() {
        // Carries no arguments; the list does not depend on any.
        Bundle args = new Bundle();
        FgPopular fragment = new FgPopular();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRowRecyclerAdapter<LessonListItem> createAdapter() {
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return new PopularAdapter(getActivity());
    }

    @Override
    public ArrayList<LessonListItem> getItems() {
        return LessonRepository.getPopularItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        LessonListItem item = this.adapter.getItem(position);
        // Session and notice rows are not opened on click.
        if (item instanceof ExerciseSet) ActivityBaiHoc.start(getActivity(), (ExerciseSet) item);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // Collects every row equal to the event's lesson, from the last, then removes them after
        // the scan rather than while iterating, so no removal shifts a later one.
        if (event.type == 16) {
            ExerciseSet exerciseSet = (ExerciseSet) event.data;
            ArrayList<Integer> positionToRemove = new ArrayList<>();
            for (int i = this.adapter.getItemCount() - 1; i >= 0; i--) {
                // Example: matches at 3 and 0 are collected as [3, 0], so removing 3 first leaves
                // position 0 valid.
                LessonListItem row = this.adapter.getItem(i);
                if (exerciseSet.equals(row)) positionToRemove.add(i);
            }
            for (int p : positionToRemove) adapter.removeItem(p);
        }
    }

    public static class PopularAdapter extends BaseRowRecyclerAdapter<LessonListItem> {

        public PopularAdapter(Context context) {
            init(context);
        }

        @Override
        public int getItemType(LessonListItem item) {
            // Non-session items use kind 0 (RowListLesson). Sessions with notice set use kind 1
            // (RowNotify), and other sessions use kind 2 (RowSession), matching the numbers in
            // createRows.
            if (!(item instanceof SessionItem)) return 0;
            if (((SessionItem) item).notice) return 1;
            return 2;
        }

        @Override
        public BaseRow<?, ?>[] createRows() {
            Context context = getContext();
            return new BaseRow<?, ?>[]{
                    new RowListLesson(context, 0),
                    new RowSession(context, 2),
                    new RowNotify(context, 1)
            };
        }
    }
}
