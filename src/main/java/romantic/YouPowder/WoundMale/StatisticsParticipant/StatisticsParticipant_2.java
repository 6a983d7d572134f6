package romantic.YouPowder.WoundMale.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class StatisticsParticipant_2 {
}
