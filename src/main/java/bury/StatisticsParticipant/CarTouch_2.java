package bury.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class CarTouch_2 {
}
