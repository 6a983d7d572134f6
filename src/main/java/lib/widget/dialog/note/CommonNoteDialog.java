package lib.widget.dialog.note;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.app.sdk.R;

import rifle.increasingly.CarTouch.StatisticsParticipant.StatisticsParticipant_2;

/**
 * Note dialog with a title, a text and one or two buttons, made by its Builder. A button click
 * reports the button's id to the click listener (setClickListener); ONE_BUTTON shows only the
 * right button, which then just closes the dialog when no listener is set.
 */
public class CommonNoteDialog extends StatisticsParticipant_2 {

    public Builder.DialogType type = Builder.DialogType.ONE_BUTTON;

    public CommonNoteDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (type == Builder.DialogType.ONE_BUTTON) {
            findViewById(R.id.tv_dialog_btn_left).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            super.onClick(v);
        } else {
            dismiss();
        }
    }

    public static class Builder {

        public enum DialogType {
            ONE_BUTTON,
            TWO_BUTTONS
        }

        public String title;
        public String content;
        public String leftText;
        public String rightText;
        public DialogType type = DialogType.ONE_BUTTON;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftButton(String text) {
            this.leftText = text;
            return this;
        }

        public Builder setRightButton(String text) {
            this.rightText = text;
            return this;
        }

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public CommonNoteDialog build(Activity activity) {
            CommonNoteDialog dialog = new CommonNoteDialog(activity);
            dialog.title = title;
            dialog.content = content;
            dialog.leftText = leftText;
            dialog.rightText = rightText;
            dialog.type = type;
            return dialog;
        }
    }
}
