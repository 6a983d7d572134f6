package fitness.discrimination.ObleTro.ObleTro;

/** Presenter kept by the task centre screen; its requests are made from native code. */
public class FitnessPresenter {
}
