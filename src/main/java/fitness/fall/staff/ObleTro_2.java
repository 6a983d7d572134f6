package fitness.fall.staff;

/** Participant handed to the item-touch callback romantic.talent.suggest.ObleTro.ObleTro_2; no member of it is called from Java. */
public class ObleTro_2 {
}
