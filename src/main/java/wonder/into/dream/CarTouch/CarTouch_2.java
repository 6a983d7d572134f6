package wonder.into.dream.CarTouch;

/**
 * A part of a response screen.
 */
public class CarTouch_2 {
}
