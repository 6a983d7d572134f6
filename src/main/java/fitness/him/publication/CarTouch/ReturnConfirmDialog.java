/*
 * The three texts are only stored by the constructor and are put on the views in onCreate, so set
 * them before the dialog is first shown. Each click closes the dialog before the optional listener
 * hears of it.
 */
package fitness.him.publication.CarTouch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.sdk.R;

import code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener;

/**
 * Asks whether to leave a screen: a title and two buttons. A button click dismisses the dialog and
 * reports the button's view id (tv_dialog_btn1 / tv_dialog_btn2) to the listener.
 */
public class ReturnConfirmDialog extends Dialog implements View.OnClickListener {

    public String title;
    public String btn1Text;
    public String btn2Text;
    /**
     * May stay null, and then a click only dismisses; it is read at click time, so it can be set
     * after show().
     */
    public OnBtnClickListener btnClickListener;

    public ReturnConfirmDialog(Context context, String title, String btn1Text, String btn2Text) {
        super(context, R.style.dialog_loading_bar_no_frame);
        this.title = title;
        this.btn1Text = btn1Text;
        this.btn2Text = btn2Text;
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.btnClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_return_confirm);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Title and button fields are read only here, so changing them after creation leaves the
        // views as they were.
        TextView btn1 = (TextView) findViewById(R.id.tv_dialog_btn1);
        TextView btn2 = (TextView) findViewById(R.id.tv_dialog_btn2);
        btn1.setText(btn1Text);
        btn2.setText(btn2Text);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before calling the listener, so the dialog is already closed whatever the
        // listener does.
        dismiss();
        if (btnClickListener != null) {
            btnClickListener.onBtnClick(v.getId());
        }
    }
}
