package romantic.fourth.elect.effort;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.sdk.R;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;

/**
 * The screens' common title bar (id common_title_bar): a left button, the title, a right text
 * button and two right icons, and a divider below. A tap on a button reports the button's id
 * (title_left_btn, title_right_btn, title_right_btn2) to the listener.
 */
public class CommonTitleBar extends LinearLayout {

    /** A title bar text button. */
    public static class TitleButton extends AppCompatTextView {
        public TitleButton(Context context) {
            super(context);
        }

        public void setTextColorValue(int color) {
            setTextColor(color);
        }

        /** The text colour, and the colour it takes while pressed. */
        public void setTextColorValue(int normalColor, int pressedColor) {
            setTextColor(new android.content.res.ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressedColor, normalColor}));
        }
    }

    public final TitleButton leftBtn;
    public final TextView titleView;
    public final TitleButton rightBtn;
    /** The right text button, as the trading screens name it. */
    public final TitleButton aJq;
    public final ImageView rightIcon;
    /** The second right icon (the screens anchor their pop-ups on it). */
    public final ImageView aJr;
    private final View divider;
    private OnBtnClickListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        leftBtn = new TitleButton(context);
        leftBtn.setId(R.id.title_left_btn);
        leftBtn.setText("<");
        leftBtn.setPadding(h / 3, 0, h / 3, 0);
        bar.addView(leftBtn);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        bar.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        rightIcon.setId(R.id.title_right_btn);
        bar.addView(rightIcon, new LayoutParams(h, h));
        aJr = new ImageView(context);
        aJr.setId(R.id.title_right_btn2);
        bar.addView(aJr, new LayoutParams(h, h));
        rightBtn = new TitleButton(context);
        rightBtn.setPadding(h / 3, 0, h / 3, 0);
        bar.addView(rightBtn);
        aJq = rightBtn;
        divider = new View(context);
        divider.setBackgroundColor(0xFFE0E0E0);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        leftBtn.setOnClickListener(v -> report(R.id.title_left_btn));
        rightBtn.setOnClickListener(v -> report(R.id.title_right_btn));
        rightIcon.setOnClickListener(v -> report(R.id.title_right_btn));
        aJr.setOnClickListener(v -> report(R.id.title_right_btn2));
    }

    private void report(int id) {
        if (listener != null) listener.onBtnClick(id);
    }

    public void setBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public void setAppTitle(int resId) {
        titleView.setText(resId);
    }

    public void setAppTitle(String title) {
        titleView.setText(title);
    }

    /** The left button's text; an empty one keeps the back mark. */
    public void setLeftResource(String text) {
        if (text != null && text.length() > 0) leftBtn.setText(text);
    }

    /** Shows or hides the right button (its text and its icon, both report title_right_btn). */
    public void setRightButton(boolean show) {
        rightBtn.setVisibility(show ? VISIBLE : GONE);
        rightIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /** The right icon, and the right text (0 for none). */
    public void setRightResource(int iconRes, int textRes) {
        rightIcon.setImageResource(iconRes);
        if (textRes != 0) rightBtn.setText(textRes);
    }

    public void setRightResource2(int iconRes, int textRes) {
        aJr.setImageResource(iconRes);
    }

    public void setRightBitmap(Bitmap bitmap) {
        rightIcon.setImageBitmap(bitmap);
    }

    /** The right icon from a bitmap, and the right text (0 for none). */
    public void setRightBitmap(Bitmap bitmap, int textRes) {
        rightIcon.setImageBitmap(bitmap);
        if (textRes != 0) rightBtn.setText(textRes);
    }

    public void setDividerView(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
    }
}
