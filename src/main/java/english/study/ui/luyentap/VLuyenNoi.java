/*
 * A speaking-practice panel. It records the learner to a temporary file and plays it back, and it
 * sends speech to the platform recognizer and scores the recognized text word by word against the
 * expected sentence. setExpectedText shows the panel and registers with EventBus, and close stops
 * recording and replay, forgets the recording, unregisters and hides the panel. The hosting
 * activity must pass its activity results to handleActivityResult, because the recognizer answers
 * the activity, not this view. updateButtons runs after each state change to keep icons and labels
 * in step with the recorder and player.
 */
package english.study.ui.luyentap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.topdev.voaenglish.R;

import java.util.ArrayList;
import java.util.Locale;

import org.simple.eventbus.EventBus;

import unnamed.StorageUtils;
import unnamed.VoiceRecorder;

public class VLuyenNoi extends LinearLayout {
    @BindView(R.id.imvRecord)
    public ImageView imvRecord;
    @BindView(R.id.tvRecord)
    public TextView tvRecord;
    @BindView(R.id.imvPlayRecord)
    public ImageView imvPlayRecord;
    @BindView(R.id.tvPlayRecord)
    public TextView tvPlayRecord;
    @BindView(R.id.btnPlayRecord)
    public LinearLayout btnPlayRecord;
    @BindView(R.id.imvSpeak)
    public ImageView imvSpeak;
    @BindView(R.id.btnSpeak)
    public View btnSpeak;
    @BindView(R.id.tvTextContent)
    public TextView tvTextContent;
    /**
     * Null when no replay exists. Each path that stops replay releases the player and sets this
     * back to null.
     */
    public MediaPlayer player;
    public VoiceRecorder recorder;
    public String expectedText;

    public VLuyenNoi(Context context) {
        super(context);
        init(context, null);
    }

    public VLuyenNoi(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private String getPathRecordTmp() {
        // Every recording uses this same file name in the storage directory, so a new recording
        // replaces the previous one.
        return StorageUtils.getStorageDir() + "tmp.mp3";
    }

    /**
     * Works as a toggle: a tap while playing releases the player and only refreshes the buttons. A
     * tap while idle releases any finished player and starts a fresh one from the recorded file.
     */
    public final void playRecord() {
        if (player != null) {
            if (player.isPlaying()) {
                player.release();
                player = null;
                updateButtons();
                return;
            } else {
                player.release();
                player = null;
            }
        }

        // Replay needs a recorded path. close sets it to null, which turns this into a no-op.
        if (recorder.filePath != null) {
            player = new MediaPlayer();
            try {
                player.setDataSource(recorder.filePath);
                player.prepare();
                // Completion only refreshes the buttons back to the replay icon. The player stays
                // set, so the next tap releases it in the non-playing branch.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        updateButtons();
                    }
                });
                player.start();
                // Runs after start, so isPlaying is true and the button shows the stop state.
                updateButtons();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void close() {
        // Stops any recording or replay and forgets the recording. The unregister pairs with the
        // register in setExpectedText.
        if (recorder.isRecording())
            recorder.stop();
        if (player != null) {
            player.release();
            player = null;
        }
        // Clearing the path makes updateButtons disable the replay button.
        recorder.filePath = null;
        updateButtons();
        EventBus.getDefault().unregister(this);
        setVisibility(GONE);
    }

    @OnClick({R.id.btnPlayRecord, R.id.btnSpeak, R.id.btnRecord, R.id.btnCloseView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCloseView:
                close();
                break;
            case R.id.btnPlayRecord:
                playRecord();
                break;
            case R.id.btnRecord:
                // The record button toggles between starting a new recording at the temporary path
                // and stopping the current one.
                if (recorder.isRecording()) {
                    recorder.stop();
                } else {
                    recorder.start(getPathRecordTmp());
                }
                updateButtons();
                break;
            case R.id.btnSpeak:
                // The text is shown while the recognizer runs. It is hidden again in
                // handleActivityResult, or at once if no recognizer exists.
                tvTextContent.setVisibility(VISIBLE);
                startSpeechRecognition();
        }
    }

    /**
     * Inflation must come before ButterKnife.bind, because the bound views come from this layout.
     * The recorder must exist before updateButtons, which reads it.
     */
    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.v_luyen_noi, this);
        ButterKnife.bind(this);
        recorder = new VoiceRecorder();
        updateButtons();
    }

    /**
     * There are three states. While recording, replay is disabled. When idle with no file, replay
     * is disabled. When idle with a file, replay is enabled and shows the stop state only while
     * the player is playing.
     */
    public final void updateButtons() {
        if (recorder.isRecording()) {
            imvRecord.setImageResource(R.drawable.app_pause_record_btn);
            tvRecord.setText(R.string.Dung);
            imvPlayRecord.setImageResource(R.drawable.app_replay_invi_btn);
            tvPlayRecord.setText(R.string.nghe_lai);
            btnPlayRecord.setEnabled(false);
        } else {
            imvRecord.setImageResource(R.drawable.app_record_btn);
            tvRecord.setText(R.string.Ghi_am);
            if (recorder.filePath == null) {
                imvPlayRecord.setImageResource(R.drawable.app_replay_invi_btn);
                tvPlayRecord.setText(R.string.nghe_lai);
                btnPlayRecord.setEnabled(false);
            } else {
                btnPlayRecord.setEnabled(true);
                if (player != null && player.isPlaying()) {
                    imvPlayRecord.setImageResource(R.drawable.app_pause_play_btn);
                    tvPlayRecord.setText(R.string.Dung);
                } else {
                    imvPlayRecord.setImageResource(R.drawable.app_replay_btn);
                    tvPlayRecord.setText(R.string.nghe_lai);
                }
            }
        }
    }

    /**
     * Asks for free-form recognition in US English. Request code 100 must match the case in
     * handleActivityResult.
     */
    public final void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getContext().getString(R.string.speech_prompt));
        try {
            ((Activity) getContext()).startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            tvTextContent.setVisibility(GONE);
            ToastUtils.showShort(R.string.speech_not_supported);
        }
    }

    /**
     * Returns true for request code 100, even if the result is cancelled or empty, so the caller
     * knows the result was consumed. Any other code returns false.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 100: {
                tvTextContent.setVisibility(GONE);
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is scored and shown in the result dialog.
                    FgDialogResultLuyenNoi.show((Activity) getContext(), matchScore(result.get(0), expectedText), result.get(0), expectedText);
                }
                return true;
            }
        }
        return false;
    }


    // percentage of expected words matched at the same position
    public final int matchScore(String spoken, String expected) {
        int score = 0;
        if (spoken == null) return score;
        ArrayList<String> spokenWords = tokenize(spoken.split(" "));
        ArrayList<String> expectedWords = tokenize(expected.split(" "));
        int length = Math.min(expectedWords.size(), spokenWords.size());
        for (int i = 0; i < length; i++) {
            if (spokenWords.get(i).equals(expectedWords.get(i))) {
                score++;
            }
        }
        // Divides by the expected word count, so missing spoken words count as wrong.
        return score * 100 / expectedWords.size();
    }

    /**
     * Words that normalize to empty, such as from double spaces or a lone period, are dropped so
     * they take no position in the comparison.
     */
    public static ArrayList<String> tokenize(String[] s) {
        if (s == null) return null;
        ArrayList<String> text = new ArrayList<>();
        for (String word : s) {
            String normalized = normalize(word);
            if (normalized.length() > 0) {
                text.add(normalized);
            }
        }
        return text;
    }

    public static String normalize(String text) {
        // Only commas and periods are removed, so other punctuation stays part of the word: "tea?"
        // does not equal "tea".
        return text.toLowerCase().replace(",", "").replace(".", "").trim();
    }

    public void setExpectedText(String text) {
        this.expectedText = text;
        tvTextContent.setText(text);
        // Each call registers this view. close is the matching unregister.
        EventBus.getDefault().register(this);
        setVisibility(VISIBLE);
    }
}
