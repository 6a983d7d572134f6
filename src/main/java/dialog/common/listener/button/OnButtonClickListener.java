package dialog.common.listener.button;

/**
 * Written for the hidden part with the members its callers use.
 */
public interface OnButtonClickListener {
    void onBtnClick(int button);
}
