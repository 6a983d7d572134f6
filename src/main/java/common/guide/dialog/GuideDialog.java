/*
 * Builds the guide overlay in code. The constructor lays out a dimmed full-screen root holding the
 * tip box, and onCreate makes the window transparent and full size. showGuide or setView fill in
 * the texts, hide the empty ones and set the state. The tip box is placed below the anchor again
 * on every setState and every show, so its position follows where the anchor is at those moments.
 */
package common.guide.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.app.Dialog;

import com.app.sdk.R;

import code.fortune.ObleTro.ObleTro.OnBtnClickListener;
import highlight.guide.state.GuideState;

/**
 * Guide layer over the whole screen: a tip box placed just below an anchor view, with a title, a
 * text, the step ("2/4"), a back button (tv_btn_left), a forward button (tv_btn_right) and a close
 * button (iv_close). STATE_DEFAULT shows no back button; in that state the default-dialog listener
 * may adjust the tip box's layout params before it is placed. A click on a button reports its id to
 * the click listener; without a listener any tap closes the guide.
 */
public class GuideDialog extends Dialog implements View.OnClickListener {

    public static final int STATE_DEFAULT = GuideState.STATE_DEFAULT;
    public static final int STATE_LOADING = GuideState.STATE_LOADING;

    /**
     * Lets the caller change where the tip box of a STATE_DEFAULT guide sits.
     */
    public interface OnDefaultDialogListener {
        void onDefaultClicked(RelativeLayout.LayoutParams lp);
    }

    public final RelativeLayout rootLayout;
    public final LinearLayout tipLayout;
    public final TextView titleView;
    public final TextView contentView;
    public final TextView stepView;
    public final TextView leftBtn;
    public final TextView rightBtn;
    public final ImageView closeView;

    public View anchorView;
    public int state = STATE_DEFAULT;
    public OnBtnClickListener clickListener;
    public OnDefaultDialogListener defaultDialogListener;

    public GuideDialog(Context context) {
        // A translucent theme without a title lets the screen beneath show through the dimmed
        // root.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(0x99000000);
        rootLayout.setOnClickListener(this);

        tipLayout = new LinearLayout(context);
        tipLayout.setOrientation(LinearLayout.VERTICAL);
        tipLayout.setBackgroundColor(Color.WHITE);
        int pad = dp(12);
        tipLayout.setPadding(pad, pad, pad, pad);
        // Clickable, so taps inside the box but outside its buttons are taken by the box and never
        // reach the root's listener.
        tipLayout.setClickable(true);

        closeView = new ImageView(context);
        // These ids let the click listener tell the close view and the two buttons apart.
        closeView.setId(R.id.iv_close);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setOnClickListener(this);
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(dp(20), dp(20));
        closeLp.gravity = android.view.Gravity.END;
        tipLayout.addView(closeView, closeLp);

        titleView = text(context, 16, Color.BLACK);
        contentView = text(context, 14, Color.DKGRAY);
        tipLayout.addView(titleView);
        tipLayout.addView(contentView);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setPadding(0, dp(8), 0, 0);
        stepView = text(context, 12, Color.GRAY);
        // Weight 1 with zero width lets the step text fill the bar, which pushes both buttons to
        // its right end.
        bar.addView(stepView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        leftBtn = text(context, 14, Color.GRAY);
        leftBtn.setId(R.id.tv_btn_left);
        leftBtn.setPadding(dp(8), 0, dp(8), 0);
        leftBtn.setOnClickListener(this);
        bar.addView(leftBtn);
        rightBtn = text(context, 14, 0xFF20B16C);
        rightBtn.setId(R.id.tv_btn_right);
        rightBtn.setPadding(dp(8), 0, dp(8), 0);
        rightBtn.setOnClickListener(this);
        bar.addView(rightBtn);
        tipLayout.addView(bar);

        rootLayout.addView(tipLayout, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootLayout);
        if (getWindow() != null) {
            // With a clear window background and a full-size layout, only the root's colour dims
            // the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnDefaultDialogListener(OnDefaultDialogListener listener) {
        this.defaultDialogListener = listener;
    }

    public void setClickListener(OnBtnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A one-text guide at the anchor.
     */
    public void setView(View anchor, String text, int state) {
        // Title, step and both buttons get empty text, so only the content is shown.
        showGuide(anchor, "", text, "", "", "", state);
    }

    /**
     * A guide step at the anchor: empty texts hide their views.
     */
    public void showGuide(View anchor, String title, String content, String step, String left,
            String right, int state) {
        this.anchorView = anchor;
        setText(titleView, title);
        setText(contentView, content);
        setText(stepView, step);
        setText(leftBtn, left);
        setText(rightBtn, right);
        // Texts are set first because setState reads the back button's text to decide whether to
        // show it, and then places the tip.
        setState(state);
    }

    public void setState(int state) {
        this.state = state;
        if (state == STATE_DEFAULT) {
            // The back button stays hidden in STATE_DEFAULT even when it has text. In other states
            // it is shown only if it has text; otherwise it keeps the visibility that setText gave
            // it.
            leftBtn.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(leftBtn.getText())) {
            leftBtn.setVisibility(View.VISIBLE);
        }
        placeTip();
    }

    @Override
    public void show() {
        super.show();
        // Placed again after super.show so that the anchor's current screen position is used.
        placeTip();
    }

    /**
     * Puts the tip box right below the anchor, at the anchor's left edge.
     */
    private void placeTip() {
        // Fresh params each time, so changes a listener made on an earlier call do not carry over.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (anchorView != null) {
            int[] loc = new int[2];
            anchorView.getLocationOnScreen(loc);
            lp.leftMargin = loc[0];
            // For example, an anchor at screen (40, 300) that is 60 pixels tall puts the box's
            // top-left corner at (40, 360).
            lp.topMargin = loc[1] + anchorView.getHeight();
        }
        if (state == STATE_DEFAULT && defaultDialogListener != null) {
            // The listener may change lp before it is applied. It can run more than once, on each
            // setState and each show.
            defaultDialogListener.onDefaultClicked(lp);
        }
        tipLayout.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        // With a listener, taps on the dimmed root do nothing and other views report their id;
        // without one, every tap, buttons included, closes the dialog.
        if (clickListener != null && v != rootLayout) {
            clickListener.onBtnClick(v.getId());
        } else if (clickListener == null) {
            dismiss();
        }
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        // Truncates to whole pixels: 12 dp at density 2.75 is 33 pixels, and 20 dp at 1.5 is 30.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
