package mail.african.stability.nut;

/**
 * Header helper of a fragment activity.
 */
public class HeaderHelper {
}
