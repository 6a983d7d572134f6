/*
 * RelativeLayout that groups status, user and account sub-views and acts as its own click
 * listener. Each of the three constructors passes the context to init, so setup runs whether the
 * view is inflated from XML or built in code. initViews finds the real, user and status
 * sub-layouts and makes realLayout visible. It also routes button presses from RealStatusLayout to
 * lambda$made$0 as an int. State such as loading, expanded, state and statusInfo sits in public
 * fields, so other classes can read or change it directly.
 */
package mail.union.elementary.cheap;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import code.fortune.StatisticsParticipant.StatisticsParticipant.PanelClickListener;

import fitness.flower.CarTouch.UserCenter;

import moral.participant.potato.disorder.RealUserLayout;

import pack.citizen.temporary.bottle.AccountPanel;

import wonder.into.criticize.pretend.RealStatusLayout;
import wonder.into.subsequent.StatusInfo;

public class KycStatusView extends RelativeLayout implements View.OnClickListener {


    public PanelClickListener btnClickListener;
    public AccountPanel accountPanel;
    public UserCenter userCenter;


    public Activity hostActivity;

    // Views
    public View rootView;
    public ImageView iconView;
    public LinearLayout detailLayout;
    public TextView titleView, subtitleView;
    public TextView messageView;
    public TextView hintView;
    public LinearLayout optionLayout;
    public LinearLayout actionLayout;
    public RelativeLayout contentLayout;

    public boolean loading = false;

    public String TAG = "AidSuggestion";

    public boolean expanded = false;
    public int state = 0;

    public RealStatusLayout statusLayout;
    public RealUserLayout userLayout;
    public View secondaryLayout;
    public View realLayout;

    public StatusInfo statusInfo;

    static {
        s.O0000oO0(833, KycStatusView.class);
        ma.O0000oO0_833_210(KycStatusView.class);
    }

    public KycStatusView(Context context) {
        super(context);
        init(context);
    }

    public KycStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KycStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public native void dismiss();

    /**
     * findViewById returns null when an ID is absent, so realLayout.setVisibility would throw a
     * NullPointerException. The given view must therefore contain R.id.real_layout. The two casts
     * throw ClassCastException if those IDs belong to other view types.
     */
    private void initViews(View view) {
        this.realLayout = view.findViewById(R.id.real_layout);
        this.userLayout = (RealUserLayout) view.findViewById(R.id.real_user_layout);
        this.statusLayout = (RealStatusLayout) view.findViewById(R.id.real_status_layout);
        // realLayout is forced visible here, whatever the layout file sets. Afterwards the status
        // layout's button clicks go through a method reference to lambda$made$0, which takes the
        // int that the layout passes.
        this.realLayout.setVisibility(View.VISIBLE);

        // status selections are handled natively
        this.statusLayout.setBtnClick(this::lambda$made$0);
    }

    private native void oo0Oo0o(Activity p0, String p1);

    @Override
    public native void onClick(View p0);

    public native void init(Context p0);


    @Override
    public native void onAttachedToWindow();

    @Override
    public native void onDetachedFromWindow();

    public native void setBtnClick(PanelClickListener p0);

    public native void ooooooo0();

    public native void o00oOoo(View p0);

    public native void refreshAccount();

    private native int o0O00Oo(String p0);

    public native void setKYCStatus();


    private native void o000oOO0(DataItemResult p0, LinearLayout p1);

    private native void ooOOoOO(View p0);

    public native void OoOOO0(int p0);

    public native void O0O0();

    private native void lambda$made$0(int p0);
}
