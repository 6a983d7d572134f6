package curious.president.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ViewportManager {
}
