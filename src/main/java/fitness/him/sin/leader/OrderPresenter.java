package fitness.him.sin.leader;

/** Presenter of the order fragment; ValueListener is told of changed form values. */
public class OrderPresenter {

    /** Told when a value of the order form changes. */
    public interface ValueListener {
        void ooO0O0O0(String field);
    }
}
