package fitness.him.publication.CarTouch;

import android.app.Dialog;
import android.content.Context;

/** Card list dialog kept by the deposit fragment; it is built and shown from native code. */
public class CardListDialog extends Dialog {

    public CardListDialog(Context context) {
        super(context);
    }
}
