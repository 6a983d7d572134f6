package congressional.heart.ObleTro.ObleTro;

/**
 * The activity registry under another name: the same table as
 * {@link congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry}.
 */
public class ActivityRegistry extends congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry {
}
