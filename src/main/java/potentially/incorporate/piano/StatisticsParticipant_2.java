package potentially.incorporate.piano;

/** Chart axis source handed to stake.owe.refugee.CarTouch.StatisticsParticipant_2; no member of it is called from Java. */
public class StatisticsParticipant_2 {
}
