package curious.ObleTro.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseRenderer {
    public BaseRenderer(curious.president.CarTouch.CarTouch.ValueTransformer p0) {
    }
}
