/*
 * Runs the app's start-up path headlessly: it builds the splash activity, waits for it to finish,
 * then picks up the home activity it started. It waits until the first RecyclerView inside the
 * home pager has children, prints the visible texts, and draws the decor view into a PNG. Native
 * graphics mode makes the drawn bitmap hold real pixels.
 */
package english.study;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import english.study.ui.home.ActivityHomeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the launcher activity as a user does, follows it to the
 * home screen, prints the texts on screen and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        System.out.println("Splash: " + AppTestSupport.shownTexts(splash.getWindow().getDecorView()));
        // The splash finishes on its own; idling until then lets its delayed work run.
        AppTestSupport.idleUntil(splash::isFinishing);
        ActivityHomeTab home = AppTestSupport.startNext(ActivityHomeTab.class);
        // The home list fills in later, so the test waits for a laid-out child before drawing.
        AppTestSupport.idleUntil(() -> {
            RecyclerView list = findList(home.viewPager);
            return list != null && list.getChildCount() > 0;
        });
        View screen = home.getWindow().getDecorView();
        System.out.println("Home: " + AppTestSupport.shownTexts(screen));
        // The bitmap takes the decor view's size, which is already laid out because setup ran.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream fails if the target directory does not exist under the working
        // directory.
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * A depth-first, pre-order search returns the first RecyclerView found, or null when the tree
     * has none.
     */
    static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
