package romantic.YouPowder.CarTouch.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class PageListener {
}
