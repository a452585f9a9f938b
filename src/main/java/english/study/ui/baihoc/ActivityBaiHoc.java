/*
 * Lesson screen with a YouTube video, a sentence list and a speaking-practice panel. start passes
 * the ExerciseSet as a parcelable extra and records it in LessonHistory. onCreate reads the lesson
 * back, loads the list and then initializes the player, whose success callback cues the lesson's
 * video only if the player view is visible. EventBus AppEvents drive the screen: a sentence
 * selection feeds the speaking panel and refreshes the list, some types pause or hide the video,
 * and the rest go to the list. onDestroy undoes the event registration and AudioPlayer activation
 * made in onCreate.
 */
package english.study.ui.baihoc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.topdev.voaenglish.R;

import english.study.ui.luyentap.VLuyenNoi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppEvent;
import unnamed.AudioPlayer;
import unnamed.ExerciseItem;
import unnamed.ExerciseSet;
import unnamed.LessonHistory;

public class ActivityBaiHoc extends YouTubeFailureRecoveryActivity implements YouTubePlayer.OnFullscreenListener {
    /**
     * Set in onCreate before the player is initialized, since onInitializationSuccess reads its
     * videoUrl.
     */
    public ExerciseSet lessonData;
    /**
     * Null until onInitializationSuccess, and every use checks it for null first.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Updated by onFullscreen; onBackPressed reads it so Back leaves fullscreen instead of closing
     * the screen.
     */
    public boolean isFullscreen;

    @BindView(R.id.vListSentence)
    public VListSentence vListSentence;

    @BindView(R.id.vLuyenNoi)
    public VLuyenNoi vLuyenNoi;

    @BindView(R.id.youtube_view)
    public YouTubePlayerView youTubePlayerView;

    public static void start(Activity activity, ExerciseSet lessonData) {
        Intent intent = new Intent(activity, ActivityBaiHoc.class);
        // The lesson travels under the DATA key, which onCreate reads back with
        // getParcelableExtra.
        intent.putExtra("DATA", lessonData);
        activity.startActivity(intent);
        LessonHistory.add(lessonData);
    }

    @Override
    public YouTubePlayer.Provider getPlayerProvider() {
        return youTubePlayerView;
    }

    public final void initYouTubePlayer() {
        youTubePlayerView = findViewById(R.id.youtube_view);
        // The activity is passed as the listener, so the result arrives in onInitializationSuccess
        // or onInitializationFailure.
        youTubePlayerView.initialize(getString(R.string.youtube_key), this);

        // Ẩn video youtube nếu không có kết nối mạng
        // When the check fails the player view is hidden. initialize has already been called, and
        // onInitializationSuccess loads a video only while the view is visible.
        if (!NetworkUtils.isConnected()) {
            youTubePlayerView.setVisibility(View.GONE);
        }
    }

    public final void resetPlayer() {
        if (youTubePlayer != null) {
            if (youTubePlayerView.getVisibility() == View.VISIBLE)
                youTubePlayer.setFullscreenControlFlags(8);
            else
                youTubePlayer.setFullscreenControlFlags(8);
        }
    }

    /*============== OVERRIDE ==============*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Every activity result, whatever its request code, is passed on to the speaking panel.
        vLuyenNoi.handleActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        try {
            if (youTubePlayer != null) {
                // While fullscreen, Back only leaves fullscreen; onFullscreen then restores
                // portrait and the list.
                if (isFullscreen) {
                    youTubePlayer.setFullscreen(false);
                    return;
                }
            }
            super.onBackPressed();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature and flags come before setContentView, because a window feature must
        // be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baihoc);
        // The binding must come before the uses of vListSentence and vLuyenNoi below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AudioPlayer.setActive(true);

        // Lấy data bài học
        lessonData = getIntent().getParcelableExtra("DATA");

        // Load List Sentences
        vListSentence.setAndLoadData(lessonData);

        // Runs last, after lessonData is set, because the success callback reads
        // lessonData.videoUrl.
        initYouTubePlayer();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        AudioPlayer.setActive(false);
        // Stops a recording or replay left running in the speaking panel.
        vLuyenNoi.close();
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // The event's data is the selected ExerciseItem, whose HTML text becomes plain text for
        // the speaking panel; the list refresh then redraws the highlight that RowSentence moved.
        if (event.type == AppEvent.TYPE_SELECT_SENTENCE) {
            // Mở vLuyenNoi
            vLuyenNoi.setExpectedText(Html.fromHtml(((ExerciseItem)event.data).text).toString());

            // Đổi Icon
            vListSentence.adapter.notifyDataSetChanged();
        }
        else if (event.type == 18) {
            try {
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
            }
            catch (Exception e) {}
        }
        else if (event.type == 17) {
            try {
                if (youTubePlayer != null) {
                    youTubePlayer.pause();
                }
            }
            catch (Exception e) {}

            // For this type the data is a boolean: true hides the video and false shows it.
            if ((boolean)event.data) {
                youTubePlayerView.setVisibility(View.GONE);
            }
            else
                youTubePlayerView.setVisibility(View.VISIBLE);

            resetPlayer();
        }
        else {
            // Type 20 also hides the video, then, like every type that reaches this branch, is
            // passed on to the list.
            if (event.type == 20) {
                try {
                    if (youTubePlayer != null) {
                        youTubePlayer.pause();
                    }
                }
                catch (Exception e) {}

                youTubePlayerView.setVisibility(View.GONE);
            }

            // Đẩy event cho ListSentence
            vListSentence.onEvent(event);

            // Nếu đóng ListSentence --> Đóng luôn vLuyenNoi
            if (!vListSentence.adapter.showVideoHeader) {
                vLuyenNoi.close();
            }
        }
    }

    /*============== VIDEO YOUTUBE ==============*/
    public static String extractVideoId(String videoUrl) {
        if (videoUrl != null && videoUrl.trim().length() > 0 && videoUrl.startsWith("http")) {
            String expression = "^.*((youtu.be" + "\\/)" + "|(v\\/)|(\\/u\\/w\\/)|(embed\\/)|(watch\\?))\\??v?=?([^#\\&\\?]*).*";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(videoUrl);
            if (matcher.matches()) {
                String videoId = matcher.group(7);
                if (videoId != null && videoId.length() == 11)
                    return videoId;
            }
        }

        return "";
    }


    @Override
    public void onFullscreen(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) youTubePlayerView.getLayoutParams();
        // Fullscreen locks landscape, hides both panels and sizes the player to its parent;
        // leaving it returns to portrait, shows only the list and wraps the player height.
        if (this.isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            vLuyenNoi.setVisibility(View.GONE);
            vListSentence.setVisibility(View.GONE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            vLuyenNoi.setVisibility(View.GONE);
            vListSentence.setVisibility(View.VISIBLE);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // The player is stored before resetPlayer so its null check passes; a view hidden by the
        // offline check or an event gets no video cued.
        youTubePlayer = player;
        resetPlayer();
        youTubePlayer.setOnFullscreenListener(this);
        youTubePlayer.setShowFullscreenButton(true);
        if (youTubePlayerView.getVisibility() == View.VISIBLE) {
            player.cueVideo(extractVideoId(lessonData.videoUrl));
        }
    }
}
