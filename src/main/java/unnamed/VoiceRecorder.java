/*
 * Wraps one MediaRecorder at a time: start builds it and records the microphone to the given path,
 * stop ends and releases it, and isRecording is true only while one is live.
 */
package unnamed;

import android.media.MediaRecorder;

/**
 * Records the microphone into a file (AAC in MPEG-4, which MediaPlayer replays).
 */
public class VoiceRecorder {
    /**
     * The last recording, kept after stop.
     */
    public String filePath;
    public MediaRecorder recorder;

    public boolean isRecording() {
        return recorder != null;
    }

    public void start(String path) {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(path);
        try {
            recorder.prepare();
            recorder.start();
            filePath = path;
        } catch (Exception e) {
            // On a failed prepare or start the recorder is released and cleared, so isRecording
            // stays false and filePath keeps the earlier recording.
            e.printStackTrace();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Expects a live recorder from a successful start; clearing it afterwards lets the next start
     * build a fresh one.
     */
    public void stop() {
        recorder.stop();
        recorder.release();
        recorder = null;
    }
}
