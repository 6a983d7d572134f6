package moral.participant.potato.disorder;

/** Presenter kept by the "mine" tab; its requests are made from native code. */
public class QuarkPresenter {
}
