package project.frequently.majority;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;
import code.fortune.StatisticsParticipant.StatisticsParticipant.DialogCallback;

import freedom.exist.CarTouch.StatisticsParticipant.OnDismissedListener;

/**
 * Base of the app's dialogs. Subclasses keep their values in the constructor; on creation
 * initParam binds the views and initContentView gets the content view. The dialog last shown is
 * kept so that a closing screen can dismiss it.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    private static BaseDialog currentDialog;

    /**
     * Handler of clicks on the dialog's views; subclasses that handle clicks themselves set it to
     * this.
     */
    public View.OnClickListener clickListener;
    public boolean dismissOnTouchOutside = true;
    public DialogCallback callback;
    public OnBtnClickListener btnClickListener;
    public OnDismissedListener dismissedListener;

    public BaseDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    public static BaseDialog getCurrentDialog() {
        return currentDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initContentView(getWindow().getDecorView());
        setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public abstract void initParam();

    public void initContentView(View contentView) {
        oO00o0oo(contentView);
    }

    /**
     * Hook for the content view; initContentView hands it on here.
     */
    public void oO00o0oo(View contentView) {
    }

    /**
     * A click on one of the dialog's buttons is passed on with the button's id.
     */
    @Override
    public void onClick(View v) {
        if (btnClickListener != null) {
            btnClickListener.onBtnClick(v.getId());
        }
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public void setOnDismissedListener(OnDismissedListener listener) {
        this.dismissedListener = listener;
    }

    @Override
    public void show() {
        currentDialog = this;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (currentDialog == this) {
            currentDialog = null;
        }
        if (dismissedListener != null) {
            dismissedListener.onDismissed(this);
        }
    }
}
