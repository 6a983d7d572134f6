package wonder.into.meet;

/**
 * Helper of an info screen.
 */
public class PageHelper {
}
