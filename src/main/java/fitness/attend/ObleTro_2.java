package fitness.attend;

/** Items of the two filtered list fragments (pack.citizen.BrushLetter.ObleTro.ObleTro_2, fitness.him.CarTouch.WoundMale.FilterListFragment). */
public class ObleTro_2 {

    /** One item of the list. */
    public static class CarTouch_2 {
    }
}
