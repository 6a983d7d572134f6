package fitness.attend.ObleTro.ObleTro;

import android.app.Dialog;
import android.content.Context;

/** Confirmation dialog kept by the order fragment; it is built and shown from native code. */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context) {
        super(context);
    }
}
