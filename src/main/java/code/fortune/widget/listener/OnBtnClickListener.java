package code.fortune.widget.listener;

/** Button listener of popups (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
