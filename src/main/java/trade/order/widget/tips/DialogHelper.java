package trade.order.widget.tips;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** A plain message dialog with one button that closes it. */
public class DialogHelper {

  public static Dialog createDialog(Context context, String title, String message) {
    return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok, null).create();
  }
}
