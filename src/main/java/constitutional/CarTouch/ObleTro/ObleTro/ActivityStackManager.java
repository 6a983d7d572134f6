package constitutional.CarTouch.ObleTro.ObleTro;

/**
 * The stack of open screens under another name: the same stack as
 * {@link constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack}.
 */
public class ActivityStackManager extends constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack {
}
