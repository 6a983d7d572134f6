package project.insist.WoundMale;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Message dialog with a title, a message and a confirm and a cancel button; the button pressed
 * reaches the listener as DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class MessageDialog extends AlertDialog {

    /**
     * Receives which button was pressed.
     */
    public interface OnClickListener {
        void onClick(int which);
    }

    /**
     * Shown by showExtraView; null when the dialog has none.
     */
    public View extraView;

    public MessageDialog(Context context) {
        super(context);
    }

    public static MessageDialog newInstance(Context context, String title, String message, String confirm,
            String cancel, final OnClickListener listener) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        };
        dialog.setButton(BUTTON_POSITIVE, confirm, click);
        dialog.setButton(BUTTON_NEGATIVE, cancel, click);
        return dialog;
    }

    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void showExtraView() {
        if (extraView != null) {
            extraView.setVisibility(View.VISIBLE);
        }
    }
}
