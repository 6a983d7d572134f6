package highlight.guide.state;

/**
 * States of a guide step: DEFAULT shows only the forward button, LOADING also the back button.
 */
public class GuideState {
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_LOADING = 1;
}
