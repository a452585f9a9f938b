package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup of the splash screen.
 */
public class SplashHelper {

    /**
     * Makes the splash window full screen.
     */
    public static void setup(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
