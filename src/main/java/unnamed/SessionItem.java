package unnamed;

/**
 * A session header in the popular list, or a notice when notice is set.
 */
public class SessionItem extends NotifyItem {
    public boolean notice;

    public SessionItem(String title, boolean notice) {
        this.title = title;
        this.notice = notice;
    }
}
