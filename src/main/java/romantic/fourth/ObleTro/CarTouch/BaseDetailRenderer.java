package romantic.fourth.ObleTro.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseDetailRenderer {
}
