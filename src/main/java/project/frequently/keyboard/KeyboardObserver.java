package project.frequently.keyboard;

/**
 * Observer of the soft keyboard; its OnChangeListener hears the keyboard show and hide with its
 * height.
 */
public class KeyboardObserver {

    public interface OnChangeListener {
        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }
}
