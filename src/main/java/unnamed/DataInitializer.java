package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DataInitializer {
    /**
     * Reads the lesson catalogue on a worker thread, then calls back on the main thread. The
     * result carries nothing (null).
     */
    public static void init(ResultCallback<String> callback) {
        new Thread(() -> {
            LessonRepository.getCatalogue();
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(null));
        }).start();
    }
}
