package unnamed;

/**
 * Implemented by the listening practice screen; it has no calls.
 */
public interface ExerciseListener {
}
