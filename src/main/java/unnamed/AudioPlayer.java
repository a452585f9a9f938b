package unnamed;

import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.topdev.voaenglish.R;

import java.io.File;

/**
 * Plays one sentence at a time: from the downloaded file when it exists, else from the server.
 * The icon is selected while it plays.
 */
public class AudioPlayer {
    public static MediaPlayer player;
    public static ImageView icon;
    public static boolean active = true;

    public static void play(String url, String nextUrl, ImageView icon) {
        playWithCallback(url, nextUrl, icon, null);
    }

    /**
     * listener is called when the sentence ends or cannot play. nextUrl is not used.
     */
    public static void playWithCallback(String url, String nextUrl, ImageView icon, MediaPlayer.OnCompletionListener listener) {
        stop(true);
        if (!active) return;
        File file = new File(StorageUtils.getStorageDir() + url);
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        AudioPlayer.icon = icon;
        icon.setSelected(true);
        mp.setOnPreparedListener(MediaPlayer::start);
        mp.setOnCompletionListener(p -> {
            stop(true);
            if (listener != null) listener.onCompletion(p);
        });
        try {
            mp.setDataSource(file.exists() ? file.getPath() : Utils.getApp().getString(R.string.server_url) + url);
            mp.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stop(true);
            if (listener != null) listener.onCompletion(mp);
        }
    }

    /**
     * Stops and releases the player; resetIcon puts the playing icon back to its idle look.
     */
    public static void stop(boolean resetIcon) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (resetIcon && icon != null) icon.setSelected(false);
        icon = null;
    }

    /**
     * false when the screen closes: stops, and plays nothing until set true again.
     */
    public static void setActive(boolean active) {
        AudioPlayer.active = active;
        if (!active) stop(false);
    }
}
