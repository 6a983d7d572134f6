package popup.listener.button.click;

/**
 * The button click listener under the name its callers use: {@link code.fortune.ObleTro.ObleTro.OnBtnClickListener}.
 */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
