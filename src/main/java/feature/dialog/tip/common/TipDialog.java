/*
 * Wraps an AlertDialog so that its buttons report layout ids instead of the platform's button
 * constants. The builder only collects texts and a style; build creates the dialog, sets title and
 * message, and wires each button through the private setButton overload. The listener is read when
 * a button is clicked, so setClickListener can be called after build.
 */
package feature.dialog.tip.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.app.sdk.R;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

/**
 * Tip dialog with a title, a content text and one or two buttons, made through TipDialogBuilder.
 * A click reports R.id.tv_dialog_btn_left or R.id.tv_dialog_btn_right to the click listener; the
 * listener decides whether the dialog closes.
 */
public class TipDialog extends AlertDialog {

    /**
     * Stays null until setClickListener is called; a click with no listener set does nothing.
     */
    private OnBtnClickListener clickListener;

    protected TipDialog(Context context) {
        super(context);
    }

    public void setClickListener(OnBtnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Overloads AlertDialog.setButton: it ignores the platform's which value and hands the
     * listener the fixed reportedId.
     */
    private void setButton(int whichButton, String text, final int reportedId) {
        setButton(whichButton, text, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Read at click time rather than when the button is set, so a listener set later
                // still receives clicks.
                if (clickListener != null) {
                    clickListener.onBtnClick(reportedId);
                }
            }
        });
    }

    public static class TipDialogBuilder {

        public enum TipDialogStyle {
            SINGLE_BUTTON,
            DOUBLE_BUTTON
        }

        private String title;
        private String content;
        private String leftButtonText;
        private String rightButtonText;
        /**
         * With the SINGLE_BUTTON default, a builder that never calls setStyle gives a dialog with
         * only the left button.
         */
        private TipDialogStyle style = TipDialogStyle.SINGLE_BUTTON;

        public TipDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public TipDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public TipDialogBuilder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public TipDialogBuilder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public TipDialogBuilder setStyle(TipDialogStyle style) {
            this.style = style;
            return this;
        }

        /**
         * The single-button style shows only the left button.
         */
        public TipDialog build(Activity activity) {
            TipDialog dialog = new TipDialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setTitle(title);
            dialog.setMessage(content);
            // The left button maps to BUTTON_NEGATIVE and the right to BUTTON_POSITIVE.
            dialog.setButton(BUTTON_NEGATIVE, leftButtonText, R.id.tv_dialog_btn_left);
            // rightButtonText is used only here, so in the single-button style it is ignored even
            // if set.
            if (style == TipDialogStyle.DOUBLE_BUTTON) {
                dialog.setButton(BUTTON_POSITIVE, rightButtonText, R.id.tv_dialog_btn_right);
            }
            return dialog;
        }
    }
}
