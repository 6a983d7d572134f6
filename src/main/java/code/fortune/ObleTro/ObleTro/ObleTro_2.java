package code.fortune.ObleTro.ObleTro;

/** A dialog's button-click callback (onBtnClick with the button's index), as OnBtnClickListener. */
public interface ObleTro_2 extends OnBtnClickListener {
}
