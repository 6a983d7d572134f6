package moral.participant.leather.ObleTro;

/** Presenter kept by the task centre screen; its requests are made from native code. */
public class LeatherPresenter {
}
