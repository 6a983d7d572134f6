package fitness.flower.success.disaster;

import android.app.Dialog;
import android.content.Context;

/** Loading dialog kept by the deposit fragment; it is built and shown from native code. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
