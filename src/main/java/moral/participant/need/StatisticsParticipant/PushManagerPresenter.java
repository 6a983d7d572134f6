package moral.participant.need.StatisticsParticipant;

/** Presenter of the push settings screen (ParticipantActivity and its adapter keep one); its requests are made from native code. */
public class PushManagerPresenter {
}
