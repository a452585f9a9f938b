/*
 * Exercises the home screen and what leads to it: the splash's config fetch on a first and a later
 * start, the three tabs, the popular, all-lessons and favourites lists, their reactions to
 * AppEvent 15 and 16, lesson download, back-press exit, keyboard hiding on outside touches,
 * activity results reaching fragments and reshowing a base dialog. startHome waits until the tabs
 * are built and tab waits until a tab's list fragment has drawn its rows, so most tests start from
 * those two helpers.
 */
package english.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.utils.UtilLib;
import com.google.android.utils.base.LBaseDialogFragment;
import com.google.android.utils.server.MySetting;
import com.topdev.voaenglish.R;

import english.study.ui.baihoc.ActivityBaiHoc;
import english.study.ui.home.ActivityHomeTab;
import english.study.ui.home.FgFavorite;
import english.study.ui.luyentap.ActivityLuyenNghe;
import english.study.ui.luyentap.VQuestionDienTu;

import generalUtils.ui.FgBaseRecyclerLoadBg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppEvent;
import unnamed.ExerciseItem;
import unnamed.ExerciseSet;
import unnamed.LessonRepository;
import unnamed.StorageUtils;

/**
 * J1 start, J2 home tabs, J3 popular, J4 all lessons and favourites, J5 download, and the base
 * behaviours (J11) of the home and practice screens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAndStartTest {

    /**
     * Runs two starts in one test: the first, with no saved config, waits for the fetch and the
     * splash's own finish; the second, with the config saved, must finish at once.
     */
    @Test
    public void firstStartFetchesConfigAndLaterStartGoesThroughTheAd() {
        // The config statics (MySetting, blankj's SPUtils cache) outlive a test's app: once a fetch
        // this app may have started is done, the app starts again as on a first start.
        AppTestSupport.idleUntil(() -> SPUtils.getInstance().contains(UtilLib.KEY_SERVER_CONFIG));
        // Both the saved copy and the in-memory copy are cleared, so the rerun onCreate below sees
        // no config at all.
        SPUtils.getInstance().remove(UtilLib.KEY_SERVER_CONFIG);
        MySetting.getInstance().serverConfig = null;
        // Rerunning onCreate makes the application behave as on a fresh first launch with the
        // cleared state.
        RuntimeEnvironment.getApplication().onCreate();
        ActivityController<Splash> first = Robolectric.buildActivity(Splash.class).setup();
        // On a first start the splash shows its init text while the config is being fetched.
        assertEquals(View.VISIBLE, first.get().tvSplashInit.getVisibility());
        // The splash finishes itself once the fetch is done, and the fetched string must then be
        // both saved and in memory.
        AppTestSupport.idleUntil(first.get()::isFinishing);
        String saved = SPUtils.getInstance().getString(UtilLib.KEY_SERVER_CONFIG, null);
        assertEquals(saved, MySetting.getInstance().serverConfig);
        // Shows the fetched config was also parsed into its config object, not only stored as
        // text.
        assertEquals("test-banner", MySetting.getInstance().config.ads.bannerId);
        // Consumes the home start, so the later nextStartedActivity check only sees starts made
        // after this point.
        AppTestSupport.startNext(ActivityHomeTab.class);
        first.pause().stop().destroy();

        // A new process: the application starts again and takes the saved config at once.
        MySetting.getInstance().serverConfig = null;
        RuntimeEnvironment.getApplication().onCreate();
        // onCreate restores the saved config straight away, before any splash exists.
        assertEquals(saved, MySetting.getInstance().serverConfig);
        ActivityController<Splash> later = Robolectric.buildActivity(Splash.class).setup();
        // With a config already present the init text is not shown.
        assertNotEquals(View.VISIBLE, later.get().tvSplashInit.getVisibility());
        // A single pass of the looper is enough for this splash to finish, with no network wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(later.get().isFinishing());
        AppTestSupport.startNext(ActivityHomeTab.class);
        // The fallback after the ad's time-out starts nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(AppTestSupport.nextStartedActivity());
        later.pause().stop().destroy();
    }

    @Test
    public void homeBuildsThreeTabsWhenTheDataIsReady() {
        ActivityHomeTab home = startHome();
        String[] titles = {"Phổ biến", "Tất cả bài học", "Yêu thích"};
        // The tab count and each tab title are checked in their order on screen.
        assertEquals(titles.length, home.tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], home.tabs.getTabAt(i).getText().toString());
        }

        // Data that comes while the screen is paused builds the tabs when it resumes.
        ActivityController<ActivityHomeTab> paused = Robolectric.buildActivity(ActivityHomeTab.class)
                .create().start().resume().pause();
        // pendingRefresh marks data that arrived while paused; until resume the pager has no
        // adapter.
        AppTestSupport.idleUntil(() -> paused.get().pendingRefresh);
        assertNull(paused.get().viewPager.getAdapter());
        // Resuming applies the held refresh and builds all three tabs.
        paused.resume();
        assertEquals(titles.length, paused.get().tabs.getTabCount());
    }

    @Test
    public void popularShowsSessionsNoticeAndLessonsAndALessonOpens() {
        RecyclerView list = tab(startHome(), 0).recyclerView;
        // Expected order: first session header, notice, two lessons (title then description each),
        // then the next session header.
        assertEquals(Arrays.asList("Bài học mới", "Chạm vào một bài học để bắt đầu học.",
                "At the Market", "Mua trái cây ở chợ.", "A Rainy Morning", "Một buổi sáng trời mưa.",
                "Ôn tập"), AppTestSupport.shownTexts(list));
        // Headers have the session row (its separator hidden on the first row only), the notice its own.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.vSeparate).getVisibility());
        // Row 1 is the notice, whose own layout has no separator view at all, hence the null
        // lookup.
        assertNull(list.getChildAt(1).findViewById(R.id.vSeparate));
        // Row 4, a later session header, shows its separator.
        assertEquals(View.VISIBLE, list.getChildAt(4).findViewById(R.id.vSeparate).getVisibility());

        // A header or the notice opens nothing; a lesson opens the lesson screen with that lesson.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        assertNull(AppTestSupport.nextStartedActivity());
        // Row 3 is the second lesson row, since row 2 holds the first lesson.
        list.getChildAt(3).performClick();
        ActivityBaiHoc lesson = AppTestSupport.startNext(ActivityBaiHoc.class);
        // The lesson screen gets the lesson that was clicked, not the first in the list.
        assertEquals("A Rainy Morning", lesson.lessonData.getTitle().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void event16RemovesEveryRowOfTheLesson() {
        FgBaseRecyclerLoadBg<?> popular = tab(startHome(), 0);
        // The first lesson is appended again, so the popular items hold it more than once before
        // the event.
        ExerciseSet lesson = LessonRepository.getLessons().get(0);
        ((ArrayList<Object>) popular.adapter.items).add(lesson);
        // Event 16 carries the lesson whose rows are to be removed; the idle lets the main-thread
        // handler run.
        EventBus.getDefault().post(new AppEvent(16, lesson));
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<String> left = new ArrayList<>();
        // Headers and the notice map to "-", lessons to their id, so the expected list shows order
        // as well as which rows stayed.
        for (Object item : popular.adapter.items) left.add(item instanceof ExerciseSet ? ((ExerciseSet) item).id + "" : "-");
        // Every row of the posted lesson is gone, including the appended copy, while headers and
        // other lessons keep their order.
        assertEquals(Arrays.asList("-", "-", "2", "-", "3"), left);
    }

    @Test
    public void allLessonsAndFavouritesReloadOnEvent15() {
        ActivityHomeTab home = startHome();
        FgBaseRecyclerLoadBg<?> all = tab(home, 1);
        // The all-lessons tab lists every lesson with no headers or notice rows.
        assertEquals(Arrays.asList("At the Market", "Mua trái cây ở chợ.", "A Rainy Morning",
                "Một buổi sáng trời mưa.", "Learning to Cook", "Học nấu cơm cùng bố."),
                AppTestSupport.shownTexts(all.recyclerView));

        FgFavorite favourites = (FgFavorite) tab(home, 2);
        // Favourites start empty, with the empty view visible and showing the empty string.
        assertEquals(0, favourites.adapter.getItemCount());
        assertEquals(View.VISIBLE, favourites.emptyView.getVisibility());
        assertEquals(home.getString(R.string.empty), favourites.emptyView.getText().toString());

        // As the lesson screen does: the favourite state is saved, then event 15 is posted.
        ((ExerciseSet) all.adapter.getItem(1)).setFavorite(true);
        EventBus.getDefault().post(new AppEvent(15, null));
        // The reload finishes off the main thread, hence polling until exactly one row is drawn.
        AppTestSupport.idleUntil(() -> favourites.recyclerView.getChildCount() == 1);
        // With a row present the empty view is hidden again.
        assertEquals(View.GONE, favourites.emptyView.getVisibility());
        assertEquals(Arrays.asList("A Rainy Morning", "Một buổi sáng trời mưa."),
                AppTestSupport.shownTexts(favourites.recyclerView));
    }

    @Test
    public void downloadShowsProgressThenDoneAndSavesTheAudio() {
        FgBaseRecyclerLoadBg<?> popular = tab(startHome(), 0);
        // Row 2 of the popular tab is the first lesson row, whose status icon starts as the
        // download drawable.
        View row = popular.recyclerView.getChildAt(2);
        ImageView status = row.findViewById(R.id.imvStatusDownload);
        View progress = row.findViewById(R.id.progressBar);
        assertEquals(R.drawable.download, shadowOf(status.getDrawable()).getCreatedFromResId());

        // While downloading, the progress bar replaces the status icon.
        row.findViewById(R.id.btnDownload).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, status.getVisibility());
        // The download ends when the progress bar hides; the status icon returns as the done
        // drawable.
        AppTestSupport.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(R.drawable.done, shadowOf(status.getDrawable()).getCreatedFromResId());
        ExerciseSet lesson = (ExerciseSet) popular.adapter.getItem(2);
        // The downloaded lesson has four sentences, and each audio file must exist in the storage
        // folder with a non-zero size.
        assertEquals(4, lesson.sentences.size());
        for (ExerciseItem sentence : lesson.sentences) {
            // The audio url is the failure message, so a failing assertion names the missing file.
            assertTrue(sentence.audioUrl, new File(StorageUtils.getStorageDir() + sentence.audioUrl).length() > 0);
        }
    }

    @Test
    public void homeExitsOnASecondBackPressWithinTwoSeconds() throws InterruptedException {
        ActivityHomeTab home = startHome();
        // A press within 2 s (of the clock, not the looper's) of the launch already exits.
        Thread.sleep(2100);
        // The first press only shows the back-to-close toast and keeps the activity open.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(home.getString(R.string.abc_back_to_close_app)),
                AppTestSupport.shownTexts(ShadowToast.getLatestToast().getView()));
        assertFalse(home.isFinishing());

        // A second press right after the first falls inside the window and finishes the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void touchOutsideTheFocusedAnswerHidesTheKeyboard() {
        // Every source is reported as 300 ms long with no preparation delay, so players prepare
        // immediately.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityHomeTab home = Robolectric.buildActivity(ActivityHomeTab.class).setup().get();
        ExerciseSet lesson = LessonRepository.getLessons().get(0);
        // The lesson's sentences are loaded before the practice screen is started with it.
        lesson.loadSentences();
        ActivityLuyenNghe.start(home, lesson);
        ActivityLuyenNghe practice = AppTestSupport.startNext(ActivityLuyenNghe.class);
        // The first view in the practice layout is the fill-in question, whose answer field gets
        // focus.
        EditText answer = ((VQuestionDienTu) practice.layoutContent.getChildAt(0)).edtAnswer;
        InputMethodManager imm = (InputMethodManager) practice.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(answer.requestFocus());
        // The shadow is told the focused view, so the activity's touch handling sees the answer as
        // focused.
        shadowOf(practice).setCurrentFocus(answer);
        imm.showSoftInput(answer, 0);
        Rect rect = new Rect();
        answer.getGlobalVisibleRect(rect);

        // A touch at the centre of the answer's own rectangle keeps its focus and the keyboard.
        touchDown(practice, rect.centerX(), rect.centerY());
        assertTrue(answer.hasFocus());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A touch 40 px below the answer's bottom lands outside it, which clears focus and hides
        // the keyboard.
        touchDown(practice, rect.centerX(), rect.bottom + 40);
        assertFalse(answer.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void activityResultsReachTheFragments() {
        ActivityHomeTab home = startHome();
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment before it asks for a result.
        home.getSupportFragmentManager().beginTransaction().add(fragment, "result").commitNow();
        fragment.startActivityForResult(new Intent(Intent.ACTION_VIEW), 7);
        // The result goes to the activity; the fragment must still receive request code 7.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(7, fragment.received);
    }

    public static class ResultFragment extends Fragment {
        /**
         * Last request code delivered to the fragment; stays 0 when no result arrives.
         */
        int received;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            received = requestCode;
        }
    }

    @Test
    public void aBaseDialogShowsAgainWithItsView() {
        ActivityHomeTab home = startHome();
        BaseDialog dialog = new BaseDialog();
        // The same dialog instance is shown, checked and dismissed twice; each time its view must
        // be the root view it inflated.
        for (int shown = 0; shown < 2; shown++) {
            dialog.show(home.getSupportFragmentManager(), "dialog");
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.getDialog().isShowing());
            assertEquals(dialog.rootView, dialog.getView());
            dialog.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A minimal dialog with only a layout, so the base class's own show and view handling is what
     * is tested.
     */
    public static class BaseDialog extends LBaseDialogFragment {
        @Override
        public int getLayoutRes() {
            return R.layout.fragment_base;
        }

        @Override
        public void initViews(Bundle savedInstanceState) {
        }
    }

    /** The home screen, as the splash starts it, once its tabs are built. */
    static ActivityHomeTab startHome() {
        // Waits for the pager adapter, which is set only once the tabs are built.
        ActivityHomeTab home = Robolectric.buildActivity(ActivityHomeTab.class).setup().get();
        AppTestSupport.idleUntil(() -> home.viewPager.getAdapter() != null);
        return home;
    }

    /** Shows the home tab at index and returns its list fragment once its rows are drawn. */
    static FgBaseRecyclerLoadBg<?> tab(ActivityHomeTab home, int index) {
        home.viewPager.setCurrentItem(index);
        // FragmentPagerAdapter tags each page fragment with this pager id and position pattern.
        String tag = "android:switcher:" + R.id.viewPager + ":" + index;
        AppTestSupport.idleUntil(() -> {
            FgBaseRecyclerLoadBg<?> fragment = (FgBaseRecyclerLoadBg<?>) home.getSupportFragmentManager().findFragmentByTag(tag);
            // A tab counts as ready once its adapter exists and it has drawn rows, or has nothing
            // to draw.
            return fragment != null && fragment.adapter != null
                    && (fragment.recyclerView.getChildCount() > 0 || fragment.adapter.getItemCount() == 0);
        });
        return (FgBaseRecyclerLoadBg<?>) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void touchDown(android.app.Activity activity, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN with no meta state at the given window coordinates; it is recycled
        // once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}

