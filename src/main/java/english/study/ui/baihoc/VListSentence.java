/*
 * Shows one lesson as a list (title, lesson header, sentences, exercise button) and can read the
 * sentences aloud one after another. setAndLoadData loads the sentences on a worker thread and
 * then posts to AdsManager.handler, where a SentenceAdapter is built and bound. The action button
 * flips the playing flag. playFrom and playSentenceAt then form a callback chain: each step
 * scrolls to a row, waits, asks that row's holder to play, and its completion advances
 * currentPosition. AppEvent messages handled in onEvent toggle translation or video mode, store
 * favorite changes and refresh the list when the shown lesson changes.
 */
package english.study.ui.baihoc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.utils.ads.AdsManager;
import com.topdev.voaenglish.R;

import english.study.rows.RowButton;
import english.study.rows.RowButtonBaiTap;
import english.study.rows.RowSentence;
import english.study.rows.RowTitle;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AudioPlayer;
import unnamed.BaseRow;
import unnamed.BaseRowListAdapter;
import unnamed.AppEvent;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import unnamed.ExerciseItem;
import unnamed.ExerciseSet;

public class VListSentence extends LinearLayout {
    @BindView(R.id.btnAction)
    public FloatingActionButton btnAction;
    @BindView(R.id.lv)
    public ListView listView;
    public SentenceAdapter adapter;
    public ExerciseSet lesson;
    /**
     * Checked at the start of every step of the reading chain, so clearing it ends the chain at
     * its next step.
     */
    public boolean playing = false;
    /**
     * Adapter position of the sentence to read next, not an index into lesson.sentences.
     */
    public int currentPosition = 0;

    public VListSentence(Context context) {
        super(context);
        initViews();
    }

    public VListSentence(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.vlist_sentence, this);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.btnAction)
    public void btnActionClick() {
        playing = !playing;
        if (playing) {
            btnAction.setImageResource(R.drawable.ic_pause);
            // The first two items are the title (position 0) and the lesson header (position 1),
            // so the first sentence sits at position 2.
            currentPosition = 2;
            listView.setSelection(0);
            playing = true;
            ToastUtils.showShort(R.string.Reading);
            // 1200 ms is the pause used before every sentence in this run, not only the first.
            playFrom(1200);
            EventBus.getDefault().post(new AppEvent(18, null));
        } else {
            btnAction.setImageResource(R.drawable.ic_play);
            // Removes every pending runnable on this shared handler, including the delayed play
            // step, so no further sentence starts.
            AdsManager.handler.removeCallbacksAndMessages(null);
            AudioPlayer.stop(true);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // Types handled: 13 toggles translation, 20 toggles video mode, 14 carries a Boolean
        // favorite flag and is re-posted as 15, and 16 carries an ExerciseSet.
        if (event.type == 13) {
            adapter.toggleTranslation();
        } else if (event.type == 20) {
            this.adapter.toggleVideoMode();
        } else if (event.type == 14) {
            boolean favorite = (boolean) event.data;
            lesson.setFavorite(favorite);
            EventBus.getDefault().post(new AppEvent(15, null));
        } else if (event.type == 16) {
            ExerciseSet lesson = (ExerciseSet) event.data;
            // Lessons are matched by id, so a different instance of the same lesson still triggers
            // a redraw.
            if (lesson.id == this.lesson.id) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    public void setAndLoadData(ExerciseSet exerciseSet) {
        this.lesson = exerciseSet;
        // The adapter stays null until the posted bind step runs; playSentenceAt checks for that
        // null.
        new Thread(new DataLoadTask(this)).start();
    }

    /**
     * Each call posts work and returns, and the next call comes from a completion callback, so the
     * chain does not grow the stack.
     */
    public final void playFrom(final long delay) {
        playSentenceAt(currentPosition, delay, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                currentPosition += 1;
                playFrom(delay);
            }
        });
    }

    public final void playSentenceAt(final int position, final long delay, final MediaPlayer.OnCompletionListener listener) {
        if (!playing) return;

        // Before the sentences are bound there is nothing to read, so reading ends at once.
        if (adapter == null || position >= adapter.getCount()) //hoan thanh
            if (playing) {
                // Going through the click handler flips playing off and restores the play icon,
                // just as a user tap would. Example with 5 sentences: the count is 8, positions 2
                // to 6 are read, position 7 (the exercise button) is skipped, and position 8 ends
                // the run.
                btnActionClick();
                return;
            }
        LogUtils.d("smoothScrollToPosition: " + position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Scrolls so that the row stops 30 dp below the top, over 800 ms.
            listView.smoothScrollToPositionFromTop(position, SizeUtils.dp2px(30.0F), 800);
        } else {
            listView.setSelection(position);
        }

        // The delay gives the scroll time to bring the row on screen before its last produced view
        // is looked up.
        AdsManager.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View view = adapter.getViewAt(position);
                if (view != null) {

                    Object tag = view.getTag();
                    if (tag instanceof RowSentence.ViewHolder) {
                        RowSentence.ViewHolder viewHolder = (RowSentence.ViewHolder) tag;
                        viewHolder.playAudio(delay, listener);
                    } else {
                        listener.onCompletion(null);
                    }
                } else {
                    // No view has been produced for this position, so it is skipped in the same
                    // way.
                    listener.onCompletion(null);
                }
            }
        }, delay);
    }

    /**
     * Maps item classes to four row kinds and remembers the last view built for each position, so
     * the reader can find a sentence's holder.
     */
    public static class SentenceAdapter extends BaseRowListAdapter<Object> {

        /**
         * Filled in getView; an entry is replaced each time that position is drawn again.
         */
        public SparseArray<View> viewsByPosition = new SparseArray<>();
        public RowSentence sentenceRow;
        public RowButton buttonRow;
        public RowButtonBaiTap exerciseRow;
        /**
         * Receives the lesson's favorite flag from the bind step and is passed on to RowTitle.
         */
        public boolean titleEnabled = false;
        public boolean showTranslation = false;
        public boolean showVideoHeader;

        public SentenceAdapter(Context context, boolean showTranslation, boolean titleEnabled, ArrayList<ExerciseItem> items) {
            this.sentenceRow = new RowSentence(context, 0, items);
            this.buttonRow = new RowButton(context, 1);
            this.exerciseRow = new RowButtonBaiTap(context, 3);
            sentenceRow.showTranslation = showTranslation;
            this.showTranslation = showTranslation;
            this.titleEnabled = titleEnabled;
            init(context);
        }

        public View getViewAt(int position) {
            return viewsByPosition.get(position);
        }

        @Override
        public BaseRow<?, ?>[] createRows() {
            Context context = getContext();
            return new BaseRow<?, ?>[]{sentenceRow,
                    this.buttonRow,
                    new RowTitle(context, 2, titleEnabled),
                    this.exerciseRow};
        }

        @Override
        public int getItemType(Object item) {
            // The numbers match those given to each row's constructor: 0 sentence, 1 button row, 2
            // title, 3 exercise button. Any other class falls through to 3.
            if (item instanceof ExerciseItem) return 0;
            if (item instanceof Spanned) return 2;
            if (item instanceof ExerciseSet) return 1;
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            viewsByPosition.put(position, view);
            return view;
        }

        /**
         * Keeps the adapter flag and both rows in step, then redraws every row.
         */
        public final void toggleTranslation() {
            showTranslation = !showTranslation;
            sentenceRow.showTranslation = showTranslation;
            buttonRow.showTranslation = showTranslation;
            notifyDataSetChanged();
        }

        public void toggleVideoMode() {
            this.showVideoHeader = !showVideoHeader;
            this.exerciseRow.speakingExpanded = showVideoHeader;
            this.sentenceRow.recordMode = showVideoHeader;
            // Requires the adapter's context to be an ActivityBaiHoc, otherwise the cast throws.
            ActivityBaiHoc activity = (ActivityBaiHoc) getContext();
            // The row's video flag is read from the player view's visibility at the moment of the
            // toggle.
            this.buttonRow.hideVideo = activity.youTubePlayerView.getVisibility() == View.GONE;
            notifyDataSetChanged();
        }
    }

    /**
     * Runs off the main thread, builds the full item list, then hands it to the main thread
     * through AdsManager.handler.
     */
    private class DataLoadTask implements Runnable {
        private final VListSentence sentence;
        private ArrayList<Object> items;

        DataLoadTask(VListSentence sentence) {
            this.sentence = sentence;
        }

        @Override
        public void run() {
            sentence.lesson.loadSentences();
            this.items = new ArrayList<>(sentence.lesson.sentences);
            items.add(0, sentence.lesson);
            // Both inserts are at index 0, so the title ends up first and the lesson header
            // second, ahead of the sentences.
            items.add(0, sentence.lesson.getTitle());
            items.add(new RowButtonBaiTap.RowButtonBaiTapItem(sentence.lesson));
            AdsManager.handler.post(new BindAdapterTask(this));
        }

        private class BindAdapterTask implements Runnable {
            private final DataLoadTask task;

            BindAdapterTask(DataLoadTask task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Translation always starts hidden. The adapter is attached to the list before
                // setData fills it.
                task.sentence.adapter = new SentenceAdapter(task.sentence.getContext(), false, task.sentence.lesson.isFavorite(), task.sentence.lesson.sentences);
                sentence.listView.setAdapter(task.sentence.adapter);
                task.sentence.adapter.setData(items);
            }
        }
    }
}
