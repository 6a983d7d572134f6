package code.fortune.ObleTro.ObleTro;

/** Button callback of the bottom action and pay dialogs (onBtnClick with the button's index); the same as OnBtnClickListener. */
public interface BtnClickCallback extends OnBtnClickListener {
}
