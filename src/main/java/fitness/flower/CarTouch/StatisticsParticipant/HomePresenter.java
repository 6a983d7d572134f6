package fitness.flower.CarTouch.StatisticsParticipant;

/** Presenter of the home screen; its requests are made from native code. */
public class HomePresenter {
}
