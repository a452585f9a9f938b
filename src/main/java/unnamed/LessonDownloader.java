package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.topdev.voaenglish.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads a lesson's audio from the server into StorageUtils.getStorageDir(), keeping each
 * file's relative path, so AudioPlayer plays it from there.
 */
public class LessonDownloader {
    /**
     * Ids of the lessons being downloaded.
     */
    static final Set<Integer> downloading = Collections.synchronizedSet(new HashSet<>());

    public static boolean isDownloading(ExerciseSet lesson) {
        return downloading.contains(lesson.id);
    }

    /**
     * True when every sentence's audio is on disk. Loads the sentences if they are not yet.
     */
    public static boolean isDownloaded(ExerciseSet lesson) {
        if (lesson.sentences == null) lesson.loadSentences();
        for (ExerciseItem sentence : lesson.sentences) {
            if (!new File(StorageUtils.getStorageDir() + sentence.audioUrl).exists()) return false;
        }
        return true;
    }

    /**
     * view is the row's download frame: it shows the progress bar while the files come, then the
     * status icon (done, or download again when a file failed).
     */
    public static void download(ExerciseSet lesson, View view) {
        if (!downloading.add(lesson.id)) return;
        ImageView imvStatus = view.findViewById(R.id.imvStatusDownload);
        View progressBar = view.findViewById(R.id.progressBar);
        imvStatus.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            if (lesson.sentences == null) lesson.loadSentences();
            for (ExerciseItem sentence : lesson.sentences) {
                fetch(Utils.getApp().getString(R.string.server_url) + sentence.audioUrl,
                        new File(StorageUtils.getStorageDir() + sentence.audioUrl));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                downloading.remove(lesson.id);
                progressBar.setVisibility(View.GONE);
                imvStatus.setVisibility(View.VISIBLE);
                imvStatus.setImageResource(isDownloaded(lesson) ? R.drawable.done : R.drawable.download);
            });
        }).start();
    }

    /**
     * Saves url into file; the file appears only once it is complete.
     */
    static void fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (FileIOUtils.writeFileFromIS(part, connection.getInputStream())) part.renameTo(file);
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
