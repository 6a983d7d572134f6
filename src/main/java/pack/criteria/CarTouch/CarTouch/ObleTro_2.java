package pack.criteria.CarTouch.CarTouch;

/**
 * A token page (BaseTokenFragment) of the record lists.
 */
public abstract class ObleTro_2 extends BaseTokenFragment {
}
