/*
 * Shows a custom two-button dialog whose texts come from the builder ObleTro_3. o00oOOOO copies
 * the builder's fields onto a new dialog, and onCreate puts them into the dialog_two_button_note
 * layout. Both buttons share the dialog itself as their click listener, and onClick passes the
 * clicked view's id to the OnBtnClickListener.
 */
package rifle.increasingly.CarTouch.StatisticsParticipant;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.app.sdk.R;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

/**
 * Dialog with a title, a content text and a left and a right button, made by its builder
 * ObleTro_3. A click on a button reports the button's id to the click listener; the listener
 * dismisses the dialog itself.
 */
public class StatisticsParticipant_2 extends Dialog implements View.OnClickListener {

    public String title;
    public String content;
    public String leftText;
    public String rightText;
    public ObleTro_3.ObleTro_4 style;
    public OnBtnClickListener clickListener;

    /**
     * setOwnerActivity ties the dialog to the activity it is built on.
     */
    public StatisticsParticipant_2(Activity activity) {
        super(activity);
        setOwnerActivity(activity);
    }

    public void setClickListener(OnBtnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onCreate runs once, when the dialog is first shown, so title, content and button texts must
     * be set before then. Later changes to the fields do not reach the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_two_button_note);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView left = (TextView) findViewById(R.id.tv_dialog_btn_left);
        TextView right = (TextView) findViewById(R.id.tv_dialog_btn_right);
        left.setText(leftText);
        right.setText(rightText);
        // Both buttons share one listener, and onClick tells them apart only by view id.
        left.setOnClickListener(this);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing and the dialog stays open, because a plain
        // Dialog does not dismiss itself on a view click.
        if (clickListener != null) {
            clickListener.onBtnClick(v.getId());
        }
    }

    /**
     * Builder: title, content, the two button texts and the style, then o00oOOOO makes the dialog
     * on an activity.
     */
    public static class ObleTro_3 {

        /**
         * Style of the dialog.
         */
        public enum ObleTro_4 {
            aye
        }

        public String title;
        public String content;
        public String leftText;
        public String rightText;
        /**
         * It defaults to aye, the enum's only value, so a builder that never calls o000oOO0 still
         * passes a non-null style on.
         */
        public ObleTro_4 style = ObleTro_4.aye;

        public ObleTro_3 OOo(String title) {
            this.title = title;
            return this;
        }

        public ObleTro_3 oO0OoooO(String content) {
            this.content = content;
            return this;
        }

        public ObleTro_3 O00O00O0(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public ObleTro_3 OOoOoOo(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public ObleTro_3 o000oOO0(ObleTro_4 style) {
            this.style = style;
            return this;
        }

        /**
         * This makes a new, unshown dialog on each call, so calling it twice gives two separate
         * dialogs with the same texts.
         */
        public StatisticsParticipant_2 o00oOOOO(Activity activity) {
            StatisticsParticipant_2 dialog = new StatisticsParticipant_2(activity);
            dialog.title = title;
            dialog.content = content;
            dialog.leftText = leftText;
            dialog.rightText = rightText;
            dialog.style = style;
            return dialog;
        }
    }
}
