package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A sentence of a lesson, or a practice item whose missing word is written in brackets:
 * "I go to the [market] every Saturday." audioUrl is relative to the server URL.
 */
public class ExerciseItem implements Parcelable {
    public String text;
    public String translation;
    public String audioUrl;
    public boolean selected;

    public ExerciseItem(JSONObject json) {
        text = json.optString("text");
        translation = json.optString("translation");
        audioUrl = json.optString("audio");
    }

    public ExerciseItem(Parcel in) {
        text = in.readString();
        translation = in.readString();
        audioUrl = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * The items of a catalogue array.
     */
    static ArrayList<ExerciseItem> list(JSONArray array) {
        ArrayList<ExerciseItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(new ExerciseItem(array.optJSONObject(i)));
        }
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(translation);
        dest.writeString(audioUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExerciseItem> CREATOR = new Creator<ExerciseItem>() {
        @Override
        public ExerciseItem createFromParcel(Parcel in) {
            return new ExerciseItem(in);
        }

        @Override
        public ExerciseItem[] newArray(int size) {
            return new ExerciseItem[size];
        }
    };
}
