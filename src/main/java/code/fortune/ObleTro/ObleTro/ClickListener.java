package code.fortune.ObleTro.ObleTro;

/** Click listener of the explanation panel (onBtnClick with the button's index); the same as OnBtnClickListener. */
public interface ClickListener extends OnBtnClickListener {
}
