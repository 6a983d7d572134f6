package gay.ground.price.college;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PriceProvider {
}
