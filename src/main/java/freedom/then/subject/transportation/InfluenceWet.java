/*
 * A LinearLayout panel that handles its own clicks and keeps most of its behaviour in native
 * methods. Each constructor funnels into the native o000oOO0(context). The one Java path,
 * showCaptchaDialog, checks connectivity first. When offline it shows a toast through
 * showToastPopWindow. Otherwise it passes the host activity, the configured captcha type and the
 * two-string callback lambda$made$0 to a CaptchaHelper. The fields hold the views, a Handler
 * subclass, the next-step listener, the countdown timer and the phone and captcha text that the
 * native methods share.
 */
package freedom.then.subject.transportation;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.ConfigUtil;

import congressional.heart.somewhere.pocket.HandBarrier;

import java.lang.ref.WeakReference;

import romantic.fourth.elect.effort.CommonTitleBar;

public class InfluenceWet extends LinearLayout implements View.OnClickListener {
    public TextView countdownText;
    public HandBarrier barrier;
    public CarTouch_2 messageHandler;
    public Activity activity;
    public LayoutInflater inflater;
    public View loadingView;
    public ProgressBar progressBar;
    public View container;
    public TextView sendButtonText;
    public TextView phoneView;
    public fitness.flower.educational.ObleTro.ObleTro_2 nextListener;
    /**
     * Inside this class the simple name ObleTro_2 resolves to the nested CountDownTimer below, not
     * to the package-level class of the same name, so this field holds a timer; it starts null.
     */
    public ObleTro_2 countDownTimer = null;
    public CommonTitleBar mTitleBar = null;
    public boolean isLoading = false;
    public String phoneName = "";
    public String captchaText = "";

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(439, InfluenceWet.class);
        ma.O0000oO0_439_180(InfluenceWet.class);
    }

    private native void loginStatus();

    private native void o000oOO0(Context ctx);

    private native void lambda$made$0(String ticket, String randstr);

    private native void oO00O0O0(String phone);

    static native void access$13100(InfluenceWet owner);

    static native void access$13900(InfluenceWet owner, String text);

    static native void access$16900(InfluenceWet owner, String msg);

    public native void setOnClickNextListener(fitness.flower.educational.ObleTro.ObleTro_2 listener);

    private native void oo0OoO0();

    /**
     * Returns early when no network is available, so no CaptchaHelper is created and lambda$made$0
     * cannot fire from this call.
     */
    private void showCaptchaDialog() {
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil.isNetworkAvailable()) {
            showToastPopWindow(AppMain.getAppString(R.string.no_network_error2));
            return;
        }
        // The method reference is adapted to the helper's callback type, and its two strings
        // arrive as the ticket and randstr parameters.
        new team.damage.CarTouch.CaptchaHelper(activity, ConfigUtil.instance().getCaptchaType(),
                this::lambda$made$0);
    }

    private native void showToastPopWindow(String msg);

    @Override
    public native void onClick(View v);

    public native void setPhoneName(String phoneNumber, String maskedPhone);

    /**
     * All three constructors call o000oOO0 only after the LinearLayout super constructor returns,
     * so the view is fully constructed before that setup runs.
     */
    public InfluenceWet(Context context) {
        super(context);
        o000oOO0(context);
    }

    public InfluenceWet(Context context, AttributeSet attrs) {
        super(context, attrs);
        o000oOO0(context);
    }

    public InfluenceWet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        o000oOO0(context);
    }

    /**
     * Being a non-static inner class, each timer keeps a reference to its enclosing InfluenceWet
     * and can only be created through an instance of it.
     */
    public class ObleTro_2 extends CountDownTimer {
        public final WeakReference<TextView> countdownViewRef;

        static {
            // hooks up the native method bodies of this class
            s.O0000oO0(438, ObleTro_2.class);
            ma.O0000oO0_438_40(ObleTro_2.class);
        }

        public ObleTro_2(TextView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // The TextView is held weakly, so a running timer does not keep the view alive, and
            // get() may return null once the view is collected.
            this.countdownViewRef = new WeakReference<>(view);
        }

        @Override // android.os.CountDownTimer
        public native void onFinish();

        @Override // android.os.CountDownTimer
        public native void onTick(long millisUntilFinished);

        public native void o0oOOoO();
    }

    public native void hideLoading();

    public native void showLoading();
}
