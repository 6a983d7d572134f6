package occupy.given.ObleTro.ObleTro;

/** The device facts (density among them) under the name the popups use; the same as CarTouch_2. */
public class DisplayHelper extends CarTouch_2 {
}
