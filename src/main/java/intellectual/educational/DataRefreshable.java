package intellectual.educational;

/**
 * A screen that reloads its data when BaseActivity passes on a notice.
 */
public interface DataRefreshable {
    void refreshData();
}
