package code.fortune.dialog.listener;

/** Button listener of dialogs (onBtnClick with the button's index); the same as code.fortune.ObleTro.ObleTro.OnBtnClickListener. */
public interface OnBtnClickListener extends code.fortune.ObleTro.ObleTro.OnBtnClickListener {
}
