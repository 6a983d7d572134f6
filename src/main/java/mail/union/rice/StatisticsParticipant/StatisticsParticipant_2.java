package mail.union.rice.StatisticsParticipant;

/**
 * The list screen base under its other name.
 */
public abstract class StatisticsParticipant_2 extends mail.union.rice.ObleTro.BaseListActivity {
}
