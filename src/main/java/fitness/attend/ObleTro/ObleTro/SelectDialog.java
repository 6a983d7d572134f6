package fitness.attend.ObleTro.ObleTro;

import android.app.Dialog;
import android.content.Context;

/** Selection dialog kept by the statistics fragment; it is built and shown from native code. */
public class SelectDialog extends Dialog {

    public SelectDialog(Context context) {
        super(context);
    }
}
