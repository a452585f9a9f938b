/*
 * Opens the lesson screen from a real home activity, as a lesson row does, and checks its sentence
 * list, buttons, video and audio. Every MediaPlayer source is recorded in played, in the order
 * players are given them, so playback order can be compared with the lesson's sentences. Opened
 * activities are collected in opened and torn down in reverse order after each test. Rows are read
 * through the view holders kept as their views' tags.
 */
package english.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubePlayerView;
import com.topdev.voaenglish.R;

import english.study.rows.RowButton;
import english.study.rows.RowButtonBaiTap;
import english.study.rows.RowSentence;
import english.study.rows.RowTitle;
import english.study.ui.baihoc.ActivityBaiHoc;
import english.study.ui.baihoc.VListSentence;
import english.study.ui.home.ActivityHomeTab;
import english.study.ui.home.FgFavorite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AudioPlayer;
import unnamed.ExerciseItem;
import unnamed.ExerciseSet;
import unnamed.LessonRepository;

/**
 * The lesson screen (J6), its buttons (J7) and its audio (J8), opened from the home screen as the
 * app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonScreenTest {
    /**
     * Controllers in opening order; teardown walks them backwards so the lesson screen goes before
     * the home screen.
     */
    private final ArrayList<ActivityController<?>> opened = new ArrayList<>();
    private final ArrayList<DataSource> played = new ArrayList<>();
    private ActivityHomeTab home;

    @Before
    public void setUp() {
        // The provider runs once per source a player is given, which is what fills played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        ActivityController<ActivityHomeTab> controller = Robolectric.buildActivity(ActivityHomeTab.class).setup();
        opened.add(controller);
        home = controller.get();
        // Waits for the home tabs so the favourites fragment can be found later.
        AppTestSupport.idleUntil(() -> home.viewPager.getAdapter() != null);
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
    }

    /** Opens the lesson as a lesson row does, and waits for its list. */
    private ActivityBaiHoc open(ExerciseSet lesson) {
        // start records the intent on the home activity; the controller below builds the lesson
        // screen from that same intent.
        ActivityBaiHoc.start(home, lesson);
        ActivityController<ActivityBaiHoc> controller =
                Robolectric.buildActivity(ActivityBaiHoc.class, AppTestSupport.nextStartedActivity()).setup();
        opened.add(controller);
        ActivityBaiHoc activity = controller.get();
        // The screen counts as open once its list has drawn at least one row.
        AppTestSupport.idleUntil(() -> activity.vListSentence.listView.getChildCount() > 0);
        return activity;
    }

    private static Object holder(ListView list, int position) {
        // ListView children are numbered from the first visible row, so the list position is
        // shifted by it; the position must be on screen.
        return list.getChildAt(position - list.getFirstVisiblePosition()).getTag();
    }

    private FgFavorite favourites() {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // An FgFavorite with favoritesOnly false is passed over; null is returned until the
            // favourites tab's fragment exists.
            if (fragment instanceof FgFavorite && ((FgFavorite) fragment).favoritesOnly) return (FgFavorite) fragment;
        }
        return null;
    }

    private static int drawable(ImageView view) {
        // The resource id the drawable was created from, read through its shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void lessonScreenShowsItsRowsCuesTheVideoAndIsRemembered() {
        ActivityBaiHoc activity = open(LessonRepository.getLessons().get(0));
        ListView list = activity.vListSentence.listView;
        ArrayList<ExerciseItem> sentences = activity.lessonData.sentences;
        assertEquals(sentences.size() + 3, list.getChildCount());
        assertEquals("At the Market", ((RowTitle.ViewHolder) holder(list, 0)).tvTitle.getText().toString());
        assertTrue(holder(list, 1) instanceof RowButton.ViewHolder);
        for (int i = 0; i < sentences.size(); i++) {
            RowSentence.ViewHolder row = (RowSentence.ViewHolder) holder(list, i + 2);
            assertEquals(sentences.get(i).text, row.tvSentence.getText().toString());
            // Translations start hidden on every sentence row.
            assertEquals(View.GONE, row.tvTranslate.getVisibility());
        }
        assertTrue(holder(list, sentences.size() + 2) instanceof RowButtonBaiTap.ViewHolder);

        // Opening the lesson cues its video and saves the lesson in the history preference.
        assertEquals("lesson00001", ((YouTubePlayerView.Player) activity.youTubePlayer).getCuedVideo());
        assertEquals("1", RuntimeEnvironment.getApplication()
                .getSharedPreferences("lessons", Context.MODE_PRIVATE).getString("history", ""));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void lessonButtonsToggleTranslationVideoAndFavourite() {
        // Showing the favourites tab first creates its fragment, which must start empty.
        home.viewPager.setCurrentItem(2);
        AppTestSupport.idleUntil(() -> favourites() != null && favourites().adapter != null);
        assertEquals(0, favourites().adapter.getItemCount());
        ExerciseSet lesson = LessonRepository.getLessons().get(0);
        ActivityBaiHoc activity = open(lesson);
        ListView list = activity.vListSentence.listView;
        ArrayList<ExerciseItem> sentences = activity.lessonData.sentences;

        // The translation button toggles: the first click shows every translation in brackets and
        // relabels itself, the second hides them again.
        for (boolean shown : new boolean[]{true, false}) {
            ((RowButton.ViewHolder) holder(list, 1)).btXemBaiDich.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(shown ? R.string.Dong_Bai_dich : R.string.XemBaiDich),
                    ((RowButton.ViewHolder) holder(list, 1)).btXemBaiDich.getText().toString());
            for (int i = 0; i < sentences.size(); i++) {
                RowSentence.ViewHolder row = (RowSentence.ViewHolder) holder(list, i + 2);
                assertEquals(shown ? View.VISIBLE : View.GONE, row.tvTranslate.getVisibility());
                if (shown) assertEquals("(" + sentences.get(i).translation + ")", row.tvTranslate.getText().toString());
            }
        }

        // The hide button toggles the video view's visibility and swaps its own label each click.
        for (boolean hidden : new boolean[]{true, false}) {
            Button hide = ((RowButton.ViewHolder) holder(list, 1)).btHide;
            hide.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(hidden ? View.GONE : View.VISIBLE, activity.youTubePlayerView.getVisibility());
            assertEquals(activity.getString(hidden ? R.string.ShowVideo : R.string.Hide_video), hide.getText().toString());
        }

        // A click on the title row toggles the favourite; the icon, the repository flag and the
        // favourites list must all follow.
        for (boolean favourite : new boolean[]{true, false}) {
            RowTitle.ViewHolder title = (RowTitle.ViewHolder) holder(list, 0);
            title.layoutRootTitle.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(favourite ? R.drawable.unfavorite : R.drawable.favorite, drawable(title.imvFavorite));
            assertEquals(favourite, LessonRepository.getLessons().get(0).isFavorite());
            // The favourites list updates asynchronously, so it is polled until it holds the
            // lesson exactly when favourite is true.
            AppTestSupport.idleUntil(() -> favourites().adapter.items.contains(lesson) == favourite);
        }
    }

    @Test
    public void sentencesPlayOneByOneOrAllInTurn() {
        ActivityBaiHoc activity = open(LessonRepository.getLessons().get(0));
        // a tap before the sentences are bound ends the reading at once
        VListSentence loading = new VListSentence(activity);
        loading.btnAction.performClick();
        assertFalse(loading.playing);
        VListSentence view = activity.vListSentence;
        ArrayList<DataSource> all = new ArrayList<>();
        for (ExerciseItem sentence : activity.lessonData.sentences) {
            // Expected sources, one per sentence, built from the server url and each sentence's
            // audio path in order.
            all.add(DataSource.toDataSource(activity.getString(R.string.server_url) + sentence.audioUrl));
        }

        // Position 3 is the second sentence, since position 2 holds the first.
        RowSentence.ViewHolder second = (RowSentence.ViewHolder) holder(view.listView, 3);
        // Tapping a sentence plays only that one; its icon stays selected until playback ends.
        second.rootContent.performClick();
        assertTrue(second.imvPlayAudio.isSelected());
        assertEquals(all.subList(1, 2), played);
        AppTestSupport.idleUntil(() -> !second.imvPlayAudio.isSelected());

        boolean[] paused = new boolean[1];
        activity.youTubePlayer = new YouTubePlayerView.Player() {
            @Override
            public void pause() {
                paused[0] = true;
            }
        };
        played.clear();
        // Play-all switches the icon to pause, reads every sentence in order, then shows play
        // again.
        view.btnAction.performClick();
        assertTrue(paused[0]);
        assertEquals(R.drawable.ic_pause, drawable(view.btnAction));
        AppTestSupport.idleUntil(() -> !view.playing);
        assertEquals(all, played);
        assertEquals(R.drawable.ic_play, drawable(view.btnAction));

        played.clear();
        view.btnAction.performClick();
        // Waits until a player exists, so the first sentence is playing when the next tap arrives.
        AppTestSupport.idleUntil(() -> AudioPlayer.player != null);
        RowSentence.ViewHolder first = (RowSentence.ViewHolder) holder(view.listView, 2);
        assertTrue(first.imvPlayAudio.isSelected());
        // A tap while reading stops it, clears the sentence's selection and restores the play
        // icon.
        view.btnAction.performClick();
        assertFalse(view.playing);
        assertFalse(first.imvPlayAudio.isSelected());
        assertEquals(R.drawable.ic_play, drawable(view.btnAction));
        shadowOf(Looper.getMainLooper()).idle();
        // A start followed by a stop, then ten seconds of looper time, must add no source beyond
        // the first sentence's.
        view.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(all.subList(0, 1), played);
    }

    @Test
    public void extractVideoIdTakesTheElevenCharacterId() {
        // Ids are taken from youtu.be, watch and embed links; a missing scheme, a ten-character id
        // or null give an empty string.
        assertEquals("abcdefghijk", ActivityBaiHoc.extractVideoId("https://youtu.be/abcdefghijk"));
        assertEquals("abcdefghijk", ActivityBaiHoc.extractVideoId("https://www.youtube.com/watch?v=abcdefghijk&t=1"));
        assertEquals("abcdefghijk", ActivityBaiHoc.extractVideoId("http://www.youtube.com/embed/abcdefghijk"));
        assertEquals("", ActivityBaiHoc.extractVideoId("www.youtube.com/watch?v=abcdefghijk"));
        assertEquals("", ActivityBaiHoc.extractVideoId("https://youtu.be/abcdefghij"));
        assertEquals("", ActivityBaiHoc.extractVideoId(null));
    }
}
