/*
 * A tip dialog built through its nested Builder, which gathers mode, message, gravity, button
 * texts, subtext, footer and cancelability, with build(Context) declared to return the dialog. The
 * constructor copies the Builder's values into public fields. The view references for title,
 * message, subtitle, icon, close, confirm, cancel and extra text sit beside those fields for the
 * native setup methods and the click handler.
 */
package mail.african.common.dialog;

import com.s.ma;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.s.s;

import project.frequently.majority.BaseDialog;

public class TipDialog extends BaseDialog implements View.OnClickListener {
    public TextView titleView, messageView, subtitleView;
    public ImageView closeView, iconView;
    public TextView confirmView, cancelView;
    public TextView extraView;
    public int mode = 0;
    public String title = "";
    public CharSequence message;
    public int gravity = Gravity.START;
    public String leftText = "";
    public String rightText = "";
    public String subText = "";
    public String footer = "";
    public boolean cancelable = true;

    static {
        s.O0000oO0(745, TipDialog.class);
        ma.O0000oO0_745_50(TipDialog.class);
    }

    /**
     * Each copied field replaces its initializer value. A Builder left untouched therefore yields
     * mode 0, gravity 0 instead of Gravity.START, and a null title unless Builder.title was
     * assigned directly, since Builder gives title no default.
     */
    public TipDialog(Builder builder, Context context) {
        super(context);
        mode = builder.mode;
        title = builder.title;
        message = builder.message;
        gravity = builder.gravity;
        leftText = builder.leftText;
        rightText = builder.rightText;
        subText = builder.subText;
        cancelable = builder.cancelable;
    }

    native private void initViewData();

    /**
     * Its public fields are what the TipDialog constructor reads. Each setter is declared to
     * return a Builder, which allows calls to be chained.
     */
    public static class Builder {
        public int mode;
        public String title;
        public CharSequence message;
        public int gravity;
        public String leftText = "";
        public String rightText = "";
        public String subText = "";
        public String footer = "";
        public boolean cancelable = true;

        static {
            s.O0000oO0(744, Builder.class);
            ma.O0000oO0_744_100(Builder.class);
        }

        native public Builder setMode(int objects);

        native public Builder setMessage(CharSequence message);

        native public Builder setGravity(int gravity);

        native public Builder setLeftText(String text);

        native public Builder setRightText(String text);

        native public Builder setSubText(String text);

        native public Builder setFooter(String footer);

        native public Builder setCancelable(boolean cancelable);

        native public TipDialog build(Context context);
    }

    @Override
    native public void initContentView(View contentView);

    @Override
    native public void onClick(View v);

    @Override
    native public void initParam();
}
