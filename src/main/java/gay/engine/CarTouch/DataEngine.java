package gay.engine.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class DataEngine {
}
