package romantic.YouPowder.StatisticsParticipant.StatisticsParticipant;

/**
 * Written for the hidden part with the members its callers use.
 */
public class TradeRecordAdapter {
}
