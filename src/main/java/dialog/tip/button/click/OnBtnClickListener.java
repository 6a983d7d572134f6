package dialog.tip.button.click;

/**
 * The button click listener under the name its callers use: {@link code.fortune.ObleTro.ObleTro.OnBtnClickListener}.
 */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
