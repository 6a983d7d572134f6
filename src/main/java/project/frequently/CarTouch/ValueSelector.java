package project.frequently.CarTouch;

/**
 * Selector that reports chosen values to a Listener; the screens implement the two callbacks.
 */
public interface ValueSelector {

    interface Listener {
        void o0oo00o(int value);

        void oooO00oO(int value);
    }
}
