/*
 * Drives the app's lesson screen under Robolectric as a user would, then checks what the views
 * show after each step. Each UI test opens lesson 1 through openFirstLesson, which keeps the
 * controller in lessonScreen so tearDown can pause, stop and destroy it. Rows are reached through
 * rowTag, which scrolls the ListView to a position and reads the holder from that row's tag. Every
 * click goes through click, which idles the main looper so posted work has finished before the
 * assertions run. matchScore is tested on a bare panel, with no activity.
 */
package english.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ListView;

import com.topdev.voaenglish.R;

import english.study.rows.RowButtonBaiTap;
import english.study.rows.RowSentence;
import english.study.ui.baihoc.ActivityBaiHoc;
import english.study.ui.luyentap.ActivityLuyenNghe;
import english.study.ui.luyentap.FgDialogResultLuyenNoi;
import english.study.ui.luyentap.VLuyenNoi;
import english.study.ui.luyentap.VQuestionDienTu;

import butterknife.internal.DebouncingOnClickListener;

import generalUtils.ui.dialogs.ActivityDialogContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.ExerciseItem;
import unnamed.LessonRepository;

/**
 * The listening (J10) and speaking (J9) practice, started from the lesson screen as the app starts
 * it, and the scoring rule of the speaking practice.
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * Only openFirstLesson sets this, so it stays null in matchScoreComparesWordsByPosition and
     * tearDown then has nothing to destroy.
     */
    private ActivityController<ActivityBaiHoc> lessonScreen;

    @Before
    public void setUp() throws Exception {
        // butterknife ignores clicks until a posted runnable runs; a test that ends first drops it
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The receiver passed to setBoolean is null because the field is static; setAccessible
        // lets the write through whatever its access modifier is.
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        // Every source then reports a 300 ms duration and no preparation delay, which is why
        // idleFor(400) later lets a replay run to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Unregisters the lesson screen from the event bus, which outlives a test. */
    @After
    public void tearDown() {
        // The calls follow lifecycle order.
        if (lessonScreen != null) lessonScreen.pause().stop().destroy();
    }

    @Test
    public void listeningStepsThroughQuestionsAndChecksAnswers() {
        ActivityBaiHoc lesson = openFirstLesson();
        // Position 6 is the practice-buttons row, after the title (0), the buttons (1) and the
        // four sentences (2 to 5); startNext then picks up the ActivityLuyenNghe that the click
        // started.
        click(((RowButtonBaiTap.ViewHolder) rowTag(lesson, 6)).btLuyenNghe);
        ActivityLuyenNghe practice = AppTestSupport.startNext(ActivityLuyenNghe.class);

        VQuestionDienTu question = shownQuestion(practice);
        assertEquals("I go to the _____ every Saturday.", question.tvSentence.getText().toString());
        assertTrue("its audio plays", question.imvPlayAudio.isSelected());
        // On the first question there is no previous button, and the answer layout stays hidden
        // until the answer is checked.
        assertEquals(View.GONE, practice.btnPrev.getVisibility());
        assertEquals(View.VISIBLE, practice.btnNext.getVisibility());
        assertEquals(View.GONE, question.layoutAnswer.getVisibility());

        question.edtAnswer.setText("shop");
        // "shop" against the answer "market" is wrong, so the check shows the translation and the
        // answer, fills the blank, shows the wrong icon and hides the check button.
        click(question.btnKiemtra);
        assertEquals(View.VISIBLE, question.tvTranslate.getVisibility());
        assertEquals("Tôi đi chợ vào mỗi thứ Bảy.", question.tvTranslate.getText().toString());
        assertEquals(View.VISIBLE, question.tvDapAn.getVisibility());
        assertEquals("market", question.tvDapAn.getText().toString());
        assertEquals(R.drawable.wrong, shadowOf(question.imvStatus.getDrawable()).getCreatedFromResId());
        assertEquals("I go to the market every Saturday.", question.tvSentence.getText().toString());
        assertEquals(View.GONE, question.btnKiemtra.getVisibility());

        click(practice.btnNext);
        question = shownQuestion(practice);
        assertEquals("How much are these _____?", question.tvSentence.getText().toString());
        assertEquals(View.VISIBLE, practice.btnPrev.getVisibility());
        // The practice has two questions, so the second one shows prev and hides next.
        assertEquals(View.GONE, practice.btnNext.getVisibility());
        // The surrounding spaces and the upper case still count as correct.
        question.edtAnswer.setText("  ORANGES ");
        click(question.btnKiemtra);
        assertEquals(R.drawable.corect, shadowOf(question.imvStatus.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, question.tvDapAn.getVisibility());
        assertEquals(View.VISIBLE, question.layoutAnswer.getVisibility());
        // the same view given a new question can check it again, and shows a wrong answer
        question.setData(practice.data.items.get(0), practice);
        // setData brings back the check button that the earlier check hid.
        assertEquals(View.VISIBLE, question.btnKiemtra.getVisibility());
        question.edtAnswer.setText("shop");
        click(question.btnKiemtra);
        assertEquals(View.VISIBLE, question.tvDapAn.getVisibility());
        assertEquals(R.drawable.wrong, shadowOf(question.imvStatus.getDrawable()).getCreatedFromResId());

        click(practice.btnPrev);
        question = shownQuestion(practice);
        // layoutContent holds one question view at a time, and prev swaps it back to the first
        // question.
        assertEquals("I go to the _____ every Saturday.", question.tvSentence.getText().toString());
        assertEquals(View.GONE, practice.btnPrev.getVisibility());
        assertEquals(View.VISIBLE, practice.btnNext.getVisibility());
    }

    @Test
    public void speakingRecordsReplaysAndScoresASentence() {
        ActivityBaiHoc lesson = openFirstLesson();
        // The panel instance is taken before record mode is turned on and is checked throughout.
        VLuyenNoi panel = lesson.vLuyenNoi;
        click(((RowButtonBaiTap.ViewHolder) rowTag(lesson, 6)).btLuyenNoi);
        for (int position = 2; position <= 5; position++) {
            assertEquals(View.VISIBLE, ((RowSentence.ViewHolder) rowTag(lesson, position)).imvRecord.getVisibility());
        }

        // the record icon of the last sentence selects it and opens the panel with its text
        click(((RowSentence.ViewHolder) rowTag(lesson, 5)).imvRecord);
        // Only the selected row gets the highlight; every other sentence row stays transparent.
        assertEquals(Color.parseColor("#98e42f"), background((RowSentence.ViewHolder) rowTag(lesson, 5)));
        assertEquals(Color.TRANSPARENT, background((RowSentence.ViewHolder) rowTag(lesson, 2)));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("I will take two kilos, please.", panel.tvTextContent.getText().toString());
        // Replay stays disabled until a recording exists.
        assertFalse(panel.btnPlayRecord.isEnabled());
        // a spacer bound into that row keeps nothing of it
        RowSentence.ViewHolder selected = (RowSentence.ViewHolder) rowTag(lesson, 5);
        // An ExerciseItem built from an empty JSON object, with its text nulled, is bound straight
        // into row 5's holder to check that the binding resets the icon, the background and the
        // tag.
        ExerciseItem spacer = new ExerciseItem(new JSONObject());
        spacer.text = null;
        lesson.vListSentence.adapter.sentenceRow.bindView(spacer, selected, 5);
        assertEquals(View.GONE, selected.imvRecord.getVisibility());
        assertEquals(Color.TRANSPARENT, background(selected));
        assertNull(selected.tvSentence.getTag());

        // record, stop, replay
        View btnRecord = panel.findViewById(R.id.btnRecord);
        click(btnRecord);
        assertTrue(panel.recorder.isRecording());
        assertEquals(lesson.getString(R.string.Dung), panel.tvRecord.getText().toString());
        assertFalse(panel.btnPlayRecord.isEnabled());
        click(btnRecord);
        assertFalse(panel.recorder.isRecording());
        // Replay is enabled only once a recording has been stopped.
        assertTrue(panel.btnPlayRecord.isEnabled());
        click(panel.btnPlayRecord);
        assertTrue(panel.player.isPlaying());
        assertEquals(lesson.getString(R.string.Dung), panel.tvPlayRecord.getText().toString());
        // 400 ms passes the 300 ms duration set in setUp, so playback completes and the label
        // switches back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(lesson.getString(R.string.nghe_lai), panel.tvPlayRecord.getText().toString());

        // speech recognition: request 100, the result opens the scored dialog, OK closes it
        click(panel.btnSpeak);
        // The shadow records the request without launching a recognizer.
        ShadowActivity.IntentForResult recognizer = shadowOf(lesson).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.intent.getAction());
        assertEquals(100, recognizer.requestCode);
        assertEquals("en-US", recognizer.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // This drops the recognizer intent so that startNext below reaches the dialog's intent.
        AppTestSupport.nextStartedActivity();
        Intent data = new Intent();
        ArrayList<String> spoken = new ArrayList<>();
        spoken.add("I will take three apples");
        data.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken);
        // Delivers the result to the lesson as if the recognizer had returned it.
        shadowOf(lesson).receiveResult(recognizer.intent, Activity.RESULT_OK, data);
        ActivityDialogContainer dialog = AppTestSupport.startNext(ActivityDialogContainer.class);
        // Idling lets the dialog's fragment attach before it is looked up.
        idle();
        FgDialogResultLuyenNoi result = (FgDialogResultLuyenNoi) dialog.getSupportFragmentManager()
                .findFragmentById(R.id.layoutContent);
        assertEquals("Correct 50%", result.tvCorrectStatus.getText().toString());
        assertEquals(2.5f, result.ratingBar.getRating(), 0.01f);
        assertEquals("I will take two kilos, please.", result.tvCorrectText.getText().toString());
        assertEquals("I will take three apples", result.tvUserSpeak.getText().toString());
        click(result.rootView.findViewById(R.id.btnOk));
        assertTrue(dialog.isFinishing());

        // the close button stops replay and recording and closes the panel; turning record mode
        // off closes it too
        click(panel.btnPlayRecord);
        click(btnRecord);
        click(panel.findViewById(R.id.btnCloseView));
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(panel.recorder.isRecording());
        assertNull(panel.player);
        click(((RowSentence.ViewHolder) rowTag(lesson, 2)).imvRecord);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Pressing btLuyenNoi again turns record mode off, which hides the panel and the record
        // icons.
        click(((RowButtonBaiTap.ViewHolder) rowTag(lesson, 6)).btLuyenNoi);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, ((RowSentence.ViewHolder) rowTag(lesson, 2)).imvRecord.getVisibility());
    }

    @Test
    public void matchScoreComparesWordsByPosition() {
        // Only an application context is needed, because matchScore reads no activity state.
        VLuyenNoi panel = new VLuyenNoi(RuntimeEnvironment.getApplication());
        // Case is ignored, and the target's comma and period are dropped before comparing.
        assertEquals(100, panel.matchScore("i will take two kilos please", "I will take two kilos, please."));
        // Double spaces, the upper case, the spoken "." and "," and extra trailing words do not
        // lower the score.
        assertEquals(100, panel.matchScore("I  WILL take two kilos. please, and more", "I will take two kilos, please."));
        // Every word is one position off, so nothing matches.
        assertEquals(0, panel.matchScore("will take two kilos please", "I will take two kilos, please."));
        // "kilos!" and "please?" keep their marks and miss, so 4 of 6 words match: 4*100/6 = 66,
        // truncated.
        assertEquals(66, panel.matchScore("I will take two kilos! please?", "I will take two kilos, please."));
        assertEquals(0, panel.matchScore(null, "I will take two kilos, please."));
    }

    /** Opens lesson 1 as the lists do and waits for its rows. */
    private ActivityBaiHoc openFirstLesson() {
        // A plain activity stands in as the caller of start, as the lesson lists are.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityBaiHoc.start(home, LessonRepository.getLessons().get(0));
        // The lesson is built from the intent that start issued.
        lessonScreen = Robolectric.buildActivity(ActivityBaiHoc.class, AppTestSupport.nextStartedActivity()).setup();
        ActivityBaiHoc lesson = lessonScreen.get();
        // The rows appear only after later main-looper work, so the wait covers both the adapter
        // and the first laid-out child.
        AppTestSupport.idleUntil(() -> lesson.vListSentence.adapter != null
                && lesson.vListSentence.listView.getChildCount() > 0);
        return lesson;
    }

    /** The holder of the shown row at a list position (0 title, 1 buttons, 2.. sentences, then practice). */
    private static Object rowTag(ActivityBaiHoc lesson, int position) {
        ListView list = lesson.vListSentence.listView;
        // setSelection scrolls the row into view so that it has a child view.
        list.setSelection(position);
        idle();
        // Child indexes count from the first visible row, so for example position 6 with row 3
        // first visible is child 3.
        return list.getChildAt(position - list.getFirstVisiblePosition()).getTag();
    }

    private static VQuestionDienTu shownQuestion(ActivityLuyenNghe practice) {
        assertEquals(1, practice.layoutContent.getChildCount());
        return (VQuestionDienTu) practice.layoutContent.getChildAt(0);
    }

    private static int background(RowSentence.ViewHolder row) {
        // The cast assumes the row background is a ColorDrawable.
        return ((ColorDrawable) row.rootContent.getBackground()).getColor();
    }

    /** Clicks as a user does: the main looper runs before the next touch. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
