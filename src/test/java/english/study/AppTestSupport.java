/*
 * Helpers shared by the Robolectric tests. idleUntil advances the main looper in small steps while
 * polling a condition, so results that background threads post back to the main thread get
 * handled. startNext takes the start the app last recorded and turns it into a created, resumed
 * activity. shownTexts flattens the visible text of a view tree for list comparisons.
 */
package english.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while the app's background work (network, Rx io, plain threads) finishes.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void idleUntil(BooleanSupplier done) {
        // The deadline is fifteen seconds of wall-clock time, because the background threads being
        // waited on run on the real clock, not on the looper's.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs the main-thread tasks that fall due within the next 50 ms of looper time; the
            // real sleep below then gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that the app last asked for, as the system would. */
    public static <T extends Activity> T startNext(Class<T> clazz) {
        // Each call takes the next recorded start off the shadow's queue, so it is seen only once.
        Intent intent = nextStartedActivity();
        // A null intent means nothing was started; the name check also fails when some other
        // activity was started instead.
        if (intent == null || !clazz.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected a start of " + clazz.getName() + ", got " + intent);
        }
        // Passing the recorded intent lets the activity read the extras it was started with; setup
        // drives it through create, start and resume.
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    /** The texts of the shown TextViews under a view, in drawing order. */
    public static ArrayList<String> shownTexts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        // An invisible or gone view drops its whole subtree, since its children are never visited.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are skipped, so blank labels do not appear in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(shownTexts(group.getChildAt(i)));
        }
        return texts;
    }
}
