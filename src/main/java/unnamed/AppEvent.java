package unnamed;

/**
 * A bus event: a type number and its data.
 */
public class AppEvent {
    /**
     * A sentence was picked for speaking practice; data is the ExerciseItem.
     */
    public static final int TYPE_SELECT_SENTENCE = 19;

    public int type;
    public Object data;

    public AppEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
