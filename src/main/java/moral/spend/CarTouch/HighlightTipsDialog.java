/*
 * Full-screen dialog that shows a highlighted tip panel with a title, content, description, a
 * close icon and two buttons. The constructor inflates the layout and wires every clickable view
 * to this class's onClick. It wires the highlight root layout to a lambda that receives an int
 * type. The tip is then positioned against an anchor view by the native o000oOO0 overloads, and
 * clicks are passed on to a listener set through setClickListener. Back-key events go to
 * TipsKeyListener.
 */
package moral.spend.CarTouch;

import com.s.ma;

import com.s.s;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sdk.R;

import congressional.heart.rifle.between.CustomTextView;

import intellectual.transfer.match.explanation.HighlightLayout;

public class HighlightTipsDialog extends Dialog implements View.OnClickListener {

    public ConstraintLayout tipsMenuView;

    public CustomTextView titleView, contentView, descView, leftButton, rightButton;
    public View rootView;
    public ImageView ivClose;

    public RelativeLayout tipsLayout;
    public HighlightLayout lightRootLayout;
    /**
     * Tip position, margin and arrow offset in pixels, all starting at 0 before a tip is laid out.
     */
    public int tipsX = 0, tipsY = 0, tipsMarginDp = 0, arrowOffset = 0;

    /**
     * These type constants have no Java initialiser; each holds whatever value the static block
     * leaves in it.
     */
    public static int TYPE_TIP, TYPE_DESC,
            TYPE_TITLE, TYPE_CONTENT, TYPE_LEFT_BUTTON, TYPE_RIGHT_BUTTON;
    /**
     * Copies the value of TYPE_TIP at construction time, after the static block has already run.
     */
    public int currentType = TYPE_TIP;
    public boolean dismissed = false;

    public code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener clickListener;

    static {
        s.O0000oO0(1025, HighlightTipsDialog.class);
        ma.O0000oO0_1025_110(HighlightTipsDialog.class);
    }


    /**
     * Passes false, so a new tip dialog cannot be dismissed by the back key or by a touch outside
     * it.
     */
    public HighlightTipsDialog(Context context) {
        super(context, R.style.dialog_loading_bar_trans);
        initViews(false);
    }


    /**
     * With cancelAble false, neither the back key nor an outside touch cancels the dialog, but key
     * events still reach TipsKeyListener first.
     */
    private void initViews(boolean cancelAble) {
        setTitle("");
        setCancelable(cancelAble);
        setCanceledOnTouchOutside(cancelAble);
        setOnKeyListener(new TipsKeyListener(this));
        LayoutInflater layoutInflater = getLayoutInflater();
        // If inflation yields nothing, all view fields stay null and no content is added, yet the
        // window is still sized below.
        if (layoutInflater != null) {
            View view = layoutInflater.inflate(R.layout.view_start_tips_highlight_2, null, false);
            if (view != null) {
                lightRootLayout = (HighlightLayout) view.findViewById(R.id.light_root_layout);
                tipsLayout = (RelativeLayout) view.findViewById(R.id.tips_view_layout);
                tipsMenuView = (ConstraintLayout) view.findViewById(R.id.tips_menu_view);
                titleView = (CustomTextView) view.findViewById(R.id.tv_title);
                ivClose = (ImageView) view.findViewById(R.id.iv_close);
                contentView = (CustomTextView) view.findViewById(R.id.tv_content);
                descView = (CustomTextView) view.findViewById(R.id.tv_desc);
                leftButton = (CustomTextView) view.findViewById(R.id.tv_btn_left);
                rightButton = (CustomTextView) view.findViewById(R.id.tv_btn_right);
                // All six views share this listener; onClick receives the tapped view and tells
                // them apart from there.
                ivClose.setOnClickListener(this);
                titleView.setOnClickListener(this);
                contentView.setOnClickListener(this);
                descView.setOnClickListener(this);
                leftButton.setOnClickListener(this);
                rightButton.setOnClickListener(this);
                // The highlight layout reports clicks as an int type rather than a View, so it
                // goes through the lambda instead of onClick.
                lightRootLayout.setClickListener(this::lambda$made$0);
                // The value -1 is MATCH_PARENT for both width and height, so the inflated view
                // fills the dialog.
                addContentView(view, new ViewGroup.LayoutParams(-1, -1));
            }
        }
        // full-screen dialog window
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both dimensions are set to MATCH_PARENT, which stretches the dialog window to the whole
        // screen.
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        // Despite its name, this field stores the pixel value that dp2px returns for 16 dp on the
        // current display.
        tipsMarginDp = occupy.given.StatisticsParticipant.StatisticsParticipant.DensityUtil.getInstance().dp2px(16.0F, getContext());
    }

    public native void o000oOO0(View anchor, String title, String content, String descText, String pressBtn, String normalBtn);

    /**
     * Same as the six-argument overload, plus an int can_show argument.
     */
    public native void o000oOO0(View anchor, String title, String content, String descText, String pressBtn, String normalBtn, int can_show);

    private native void OOOo0O();

    private native void oo0Oo0o(String title, String content, String descText, String pressBtn, String normalBtn);

    @Override
    public native void dismiss();

    private native void oOO0O0O0();


    @Override
    public native void onClick(View view);

    public native void setClickListener(code.fortune.StatisticsParticipant.StatisticsParticipant.OnBtnClickListener clickListener);

    private native void lambda$made$0(int type);
}
