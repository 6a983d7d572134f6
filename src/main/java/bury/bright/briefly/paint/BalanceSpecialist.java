package bury.bright.briefly.paint;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BalanceSpecialist {
}
