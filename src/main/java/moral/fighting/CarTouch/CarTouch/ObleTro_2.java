package moral.fighting.CarTouch.CarTouch;

/** Parent page kept by romantic.talent.episode.ObleTro.ObleTro_2; no member of it is called from Java. */
public class ObleTro_2 {
}
