package mail.union.elementary.cheap;

/**
 * Dialog of buttons; the position of the button pressed goes to its OnButtonClickListener.
 */
public class ButtonDialog {

    public interface OnButtonClickListener {
        void onBtnClick(int position);
    }
}
