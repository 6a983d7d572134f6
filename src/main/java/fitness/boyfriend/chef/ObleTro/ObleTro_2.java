package fitness.boyfriend.chef.ObleTro;

/** List adapter whose rows (CarTouch_2) and click handlers (WoundMale, YouPowder, CarTouch_2 in this package) act through native code. */
public class ObleTro_2 {

    /** Holder of one row. */
    public class CarTouch_2 {
    }
}
