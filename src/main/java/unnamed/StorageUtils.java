package unnamed;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class StorageUtils {
    /**
     * The folder of downloaded audio and recordings, created if missing. Ends in "/".
     */
    public static String getStorageDir() {
        File dir = new File(Utils.getApp().getFilesDir(), "media");
        dir.mkdirs();
        return dir.getPath() + "/";
    }
}
