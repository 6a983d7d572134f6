package partner.medium.CarTouch.ObleTro;

/**
 * An axis of a chart; ObleTro_3 is an entry read against it.
 */
public class ObleTro_2 {

    public static class ObleTro_3 {
    }
}
