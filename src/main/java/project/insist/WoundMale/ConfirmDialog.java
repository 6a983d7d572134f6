package project.insist.WoundMale;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

/**
 * Confirmation dialog with a message and two buttons. A click reports
 * DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE to the listener; the dialog closes on a click
 * only while auto-dismiss is on (the default).
 */
public class ConfirmDialog extends AlertDialog {

    private final OnBtnClickListener listener;
    private boolean autoDismiss = true;

    protected ConfirmDialog(Context context, OnBtnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    public static ConfirmDialog create(Context context, String title, String message, String positiveText,
            String negativeText, OnBtnClickListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, listener);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(BUTTON_POSITIVE, positiveText, (OnClickListener) null);
        dialog.setButton(BUTTON_NEGATIVE, negativeText, (OnClickListener) null);
        return dialog;
    }

    public static ConfirmDialog create(Context context, int messageRes, int positiveRes, int negativeRes,
            OnBtnClickListener listener) {
        return create(context, "", context.getString(messageRes), context.getString(positiveRes),
                context.getString(negativeRes), listener);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * The buttons are bound after show so that auto-dismiss decides whether a click closes the
     * dialog.
     */
    @Override
    public void show() {
        super.show();
        bind(BUTTON_POSITIVE);
        bind(BUTTON_NEGATIVE);
    }

    private void bind(final int which) {
        getButton(which).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onBtnClick(which);
                }
            }
        });
    }
}
