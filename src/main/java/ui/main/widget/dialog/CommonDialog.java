package ui.main.widget.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog of the verify-code screen.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
    }
}
