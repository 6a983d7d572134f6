package wonder.tobacco.ObleTro;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog with a title and a content line whose buttons report to the click listener:
 * the message dialog of this package, given its title and content through setContent.
 */
public class ConfirmDialog extends MessageDialog {

    /**
     * The context must be an Activity.
     */
    public ConfirmDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        super((Activity) context, onClickListener);
    }

    public void setContent(String title, String content) {
        o0o0OO0o(title, content);
    }
}
