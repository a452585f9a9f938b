/*
 * Holds one lesson's catalogue fields and, after loadSentences, its sentences and practice items,
 * taken from the catalogue entry with the same id. Favourite state is not a field: it is read and
 * written in the shared preferences under a key built from the id. The whole object goes into a
 * parcel, lists included, so a screen that receives it does not reload them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A lesson. sentences and items stay null until loadSentences; they travel in intents with it.
 * Two lessons are equal when their ids are.
 */
public class ExerciseSet implements LessonListItem, Parcelable {
    public int id;
    public String title;
    public String summary;
    public String image;
    public String videoUrl;
    public ArrayList<ExerciseItem> sentences;
    public ArrayList<ExerciseItem> items;

    public ExerciseSet(JSONObject json) {
        // Missing keys give 0 for id and empty strings for the text fields.
        id = json.optInt("id");
        title = json.optString("title");
        summary = json.optString("summary");
        image = json.optString("image");
        videoUrl = json.optString("video");
    }

    public ExerciseSet(Parcel in) {
        id = in.readInt();
        title = in.readString();
        summary = in.readString();
        image = in.readString();
        videoUrl = in.readString();
        sentences = in.createTypedArrayList(ExerciseItem.CREATOR);
        items = in.createTypedArrayList(ExerciseItem.CREATOR);
    }

    public Spanned getTitle() {
        // title may carry HTML markup; it is parsed into styled text here, while the title field
        // keeps the raw string.
        return Html.fromHtml(title);
    }

    /**
     * The image's path, relative to the server URL.
     */
    public String getImage() {
        return image;
    }

    /**
     * Fills sentences and items from the catalogue. Runs off the main thread.
     */
    public void loadSentences() {
        JSONObject json = LessonRepository.findLesson(id);
        sentences = ExerciseItem.list(json.optJSONArray("sentences"));
        items = ExerciseItem.list(json.optJSONArray("items"));
    }

    /**
     * Saved, so it outlives the app.
     */
    public void setFavorite(boolean favorite) {
        // The key is per lesson: id 7 gives "favorite_7".
        LessonRepository.prefs().edit().putBoolean("favorite_" + id, favorite).apply();
    }

    public boolean isFavorite() {
        return LessonRepository.prefs().getBoolean("favorite_" + id, false);
    }

    @Override
    public boolean equals(Object o) {
        // Matching only by id lets a lesson built from one catalogue read be found in a list built
        // from another.
        return o instanceof ExerciseSet && ((ExerciseSet) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order of the Parcel constructor. A null list goes
        // through writeTypedList and comes back null, so a lesson whose sentences were not loaded
        // stays that way.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(image);
        dest.writeString(videoUrl);
        dest.writeTypedList(sentences);
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExerciseSet> CREATOR = new Creator<ExerciseSet>() {
        @Override
        public ExerciseSet createFromParcel(Parcel in) {
            return new ExerciseSet(in);
        }

        @Override
        public ExerciseSet[] newArray(int size) {
            return new ExerciseSet[size];
        }
    };
}
