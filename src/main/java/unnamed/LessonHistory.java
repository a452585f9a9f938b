/*
 * Keeps a comma-separated list of opened lesson ids, newest first, in the lessons preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class LessonHistory {
    /**
     * Saves the lesson's id first in the list of opened lessons, e.g. "3,1,2".
     */
    public static void add(ExerciseSet lesson) {
        SharedPreferences prefs = LessonRepository.prefs();
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(prefs.getString("history", "").split(",")));
        // Splitting an empty string yields one empty entry. Dropping it, and the id's old place,
        // turns "1,3" plus lesson 3 into "3,1".
        ids.remove("");
        ids.remove(String.valueOf(lesson.id));
        ids.add(0, String.valueOf(lesson.id));
        prefs.edit().putString("history", TextUtils.join(",", ids)).apply();
    }
}
