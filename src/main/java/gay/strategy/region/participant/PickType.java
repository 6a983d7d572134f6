package gay.strategy.region.participant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PickType {
}
