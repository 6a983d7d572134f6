package moral.fighting.ObleTro.ObleTro;

/** Participant kept by pack.citizen.CarTouch.CarTouch.ObleTro_2; no member of it is called from Java. */
public class ObleTro_2 {
}
