package romantic.fourth.StatisticsParticipant.CarTouch;

/**
 * Written for the hidden part with the members its callers use.
 */
public class BaseDataLoader {
}
