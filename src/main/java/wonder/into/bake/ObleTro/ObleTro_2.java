package wonder.into.bake.ObleTro;

/**
 * Helper of a trading page's participants.
 */
public class ObleTro_2 {
}
