package gay.penalty.YouPowder.ObleTro;

/**
 * Written for the hidden part with the members its callers use.
 */
public class ObleTro_2 {
    public static class ObleTro_3 {
    }
}
