package project.frequently.majority;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.sdk.R;

/**
 * Alert dialog with a picture, a text and a positive and a negative button; subclasses fill the
 * alert view in oO00o0oo, and a button click reaches the listener set with setBtnClickListener.
 */
public abstract class BaseAlertDialog extends BaseDialog {

    public TextView positiveButton;
    public TextView negativeButton;

    public BaseAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void initContentView(View contentView) {
        View alertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base_alert, null);
        setContentView(alertView);
        positiveButton = alertView.findViewById(R.id.positive_button);
        negativeButton = alertView.findViewById(R.id.negative_button);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        oO00o0oo(alertView);
    }
}
