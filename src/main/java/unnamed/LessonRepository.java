/*
 * Reads the bundled lessons.json catalogue once, keeps it in a static field, and builds lesson
 * objects from it on each call. getLessons and getPopularItems make new ExerciseSet objects every
 * time, with their sentences not loaded. Favourites and history live in the private lessons
 * preferences, not in the catalogue.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lessons and the popular list, read from the catalogue asset lessons.json.
 */
public class LessonRepository {
    static JSONObject catalogue;

    /**
     * The catalogue, read from the asset once.
     */
    static synchronized JSONObject getCatalogue() {
        // Synchronized, so the worker thread started by DataInitializer and a caller on another
        // thread do not both read the asset. A malformed file surfaces as an unchecked exception.
        if (catalogue == null) {
            try {
                catalogue = new JSONObject(ResourceUtils.readAssets2String("lessons.json"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        return catalogue;
    }

    /**
     * The catalogue entry of the lesson with this id, or null.
     */
    static JSONObject findLesson(int id) {
        JSONArray lessons = getCatalogue().optJSONArray("lessons");
        for (int i = 0; i < lessons.length(); i++) {
            // A linear search over the lessons array; the first entry with the id wins.
            if (lessons.optJSONObject(i).optInt("id") == id) return lessons.optJSONObject(i);
        }
        return null;
    }

    /**
     * Where favourites and history are saved.
     */
    static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("lessons", Context.MODE_PRIVATE);
    }

    public static ArrayList<ExerciseSet> getLessons() {
        ArrayList<ExerciseSet> list = new ArrayList<>();
        JSONArray lessons = getCatalogue().optJSONArray("lessons");
        for (int i = 0; i < lessons.length(); i++) {
            list.add(new ExerciseSet(lessons.optJSONObject(i)));
        }
        return list;
    }

    public static ArrayList<ExerciseSet> getFavoriteLessons() {
        ArrayList<ExerciseSet> list = new ArrayList<>();
        for (ExerciseSet lesson : getLessons()) {
            if (lesson.isFavorite()) list.add(lesson);
        }
        return list;
    }

    /**
     * Session headers, notices and lessons, in the catalogue's order.
     */
    public static ArrayList<LessonListItem> getPopularItems() {
        ArrayList<LessonListItem> list = new ArrayList<>();
        JSONArray popular = getCatalogue().optJSONArray("popular");
        for (int i = 0; i < popular.length(); i++) {
            JSONObject json = popular.optJSONObject(i);
            if (json.has("lesson")) {
                // A "lesson" entry holds only an id, so the full lesson is taken from the lessons
                // array.
                list.add(new ExerciseSet(findLesson(json.optInt("lesson"))));
            } else {
                // Any other entry becomes a header, or a notice when notice is true; for example,
                // {"title":"Week 1"} becomes a header with notice false.
                list.add(new SessionItem(json.optString("title"), json.optBoolean("notice")));
            }
        }
        return list;
    }
}
