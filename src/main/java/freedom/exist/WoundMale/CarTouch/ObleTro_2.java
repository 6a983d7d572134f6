package freedom.exist.WoundMale.CarTouch;

/** Helper handed to romantic.member.CarTouch.ObleTro.ObleTro_2; no member of it is called from Java. */
public class ObleTro_2 {
}
