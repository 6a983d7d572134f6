package freedom.ObleTro.CarTouch;

/** Controller kept by the order fragments (moral.participant.ObleTro.CarTouch.ObleTro_2); no member of it is called from Java. */
public class ObleTro_2 {
}
