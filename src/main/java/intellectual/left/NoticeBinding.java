package intellectual.left;

/**
 * View binding of a notice view.
 */
public class NoticeBinding {
}
