package support.dialog.listener.click;

/** A tap on one of a dialog's buttons, by the button's view id. */
public interface OnButtonClickListener {
  void onBtnClick(int id);
}
