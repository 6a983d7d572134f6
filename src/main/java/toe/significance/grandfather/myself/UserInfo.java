package toe.significance.grandfather.myself;

/**
 * The user whose details a page shows.
 */
public class UserInfo {
}
