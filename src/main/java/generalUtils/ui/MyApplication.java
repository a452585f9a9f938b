/*
 * Application class that, on start, decodes a fixed string with TextCipher and passes the result
 * to UtilLib.init.
 */
package generalUtils.ui;

import com.google.android.utils.UtilLib;
import com.google.android.utils.language.LBaseApplication;

import unnamed.TextCipher;

public class MyApplication extends LBaseApplication {
    public static final String configText = new TextCipher(TextCipher.defaultSpec(), "hkdfhiolsidoaidd")
            .decode("MCd/LHTpeLQVpuet5zYGvDc71Icyl5S1qORvZNr/dlKZQz/crUZFVnO27hX/OcmuLisxxpEGLkQiMXZeih/UpADYtOglSitpYflTbWvAZ6SORc1xbBm2aRg4s1DfsEKF");

    /**
     * init thu vien
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // super.onCreate runs first so the base application is ready before the library starts.
        UtilLib.init(this, configText);
    }
}
