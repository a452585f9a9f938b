package unnamed;

/**
 * Anything the lesson lists show: a lesson, a session header or a notice.
 */
public interface LessonListItem {
}
