package unnamed;

/**
 * A line of text in the popular list.
 */
public class NotifyItem implements LessonListItem {
    public String title;
}
