/*
 * Builds an AlertDialog with a title, a message and two buttons, and reports each button press to
 * an optional OnBtnClickListener. The static factory create returns the dialog without showing it,
 * so the caller still calls show().
 */
package project.insist.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.app.sdk.R;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

/**
 * Two-button tips dialog with a title and a content text. The positive button reports
 * R.id.action_btn_pos to the listener, the negative one DialogInterface.BUTTON_NEGATIVE.
 */
public class TipsDialog extends AlertDialog {

    /**
     * This is protected, so callers go through create, which also sets the owner activity, the
     * texts and both buttons.
     */
    protected TipsDialog(Context context) {
        super(context);
    }

    public static TipsDialog create(Activity activity, boolean cancelable, String title, String content,
            String posText, String negText, final OnBtnClickListener listener) {
        TipsDialog dialog = new TipsDialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setCancelable(cancelable);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setButton(BUTTON_POSITIVE, posText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // A null listener is allowed. The button then only closes the dialog, which
                // AlertDialog does after any button listener runs.
                if (listener != null) {
                    listener.onBtnClick(R.id.action_btn_pos);
                }
            }
        });
        dialog.setButton(BUTTON_NEGATIVE, negText, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (listener != null) {
                    // This reports the framework constant rather than a view id, so a listener
                    // must compare against BUTTON_NEGATIVE to recognise this button.
                    listener.onBtnClick(BUTTON_NEGATIVE);
                }
            }
        });
        return dialog;
    }
}
