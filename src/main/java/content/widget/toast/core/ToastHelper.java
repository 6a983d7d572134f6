package content.widget.toast.core;

import android.content.Context;
import android.widget.Toast;

/** Short messages at the bottom of the screen. */
public class ToastHelper {

  public static void show(Context context, String text) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
  }

  /** A failure message; shown like any other. */
  public static void showError(Context context, String text) {
    show(context, text);
  }
}
