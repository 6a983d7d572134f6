package romantic.talent.always.interesting;

/**
 * Written for the hidden part with the members its callers use.
 */
public class OrderStore {
}
