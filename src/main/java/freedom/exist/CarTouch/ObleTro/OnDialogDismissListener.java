package freedom.exist.CarTouch.ObleTro;

/** Told when a dialog has been dismissed. */
public interface OnDialogDismissListener {

    void onDismissed(project.frequently.majority.BaseDialog dialog);
}
