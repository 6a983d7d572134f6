package curious.president.ObleTro.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2 {
    public ObleTro_2(curious.president.CarTouch.CarTouch.ObleTro_2 p0) {
    }
    public void OO0OOOo(boolean visible) {}
}
