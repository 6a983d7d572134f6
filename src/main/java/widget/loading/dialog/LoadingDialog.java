package widget.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The one loading spinner the app shows while it waits for a server. */
public class LoadingDialog {

  private static Dialog dialog;

  public static void showLoading(Context context) {
    hideLoading();
    dialog = new Dialog(context);
    dialog.setCancelable(false);
    dialog.setContentView(new ProgressBar(context));
    dialog.show();
  }

  /** The spinner shown now, or null. */
  public static Dialog getCurrent() {
    return dialog;
  }

  public static void hideLoading() {
    if (dialog != null && dialog.isShowing()) dialog.dismiss();
    dialog = null;
  }
}
