package code.fortune.widget.button;

/** Button listener of tab buttons (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
