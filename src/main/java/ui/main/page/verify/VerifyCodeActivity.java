/*
 * Verification-code screen built on BaseActivity. Layout, view setup, loading state, clicks and
 * teardown are native overrides. The fields hold the views, a RequestPresenter, an order dialog
 * and a resend countdown. The only Java logic, showCaptchaDialog, checks the network and then
 * either shows a no-network toast or opens a CaptchaDialog, whose two-string result returns
 * through a native lambda.
 */
package ui.main.page.verify;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.AppMain;
import com.base.common.ConfigUtil;
import com.s.ma;
import com.s.s;

import congressional.heart.somewhere.pocket.TitleBarView;

import java.lang.ref.WeakReference;

public class VerifyCodeActivity extends BaseActivity {
    public View contentView;
    public boolean isLoading = false;
    public ui.main.widget.dialog.CommonDialog orderDialog;
    /**
     * Null until a countdown is created. A CountDownTimer keeps ticking on its own schedule until
     * it finishes or is cancelled.
     */
    public ResendCountDownTimer resendTimer = null;
    public ui.main.page.presenter.RequestPresenter presenter;
    public ProgressBar progressBar;
    public TextView sendCodeButton;
    public TitleBarView titleBar;
    public TextView countdownLabel;

    public class ResendCountDownTimer extends CountDownTimer {
        /**
         * A weak reference, so a pending tick does not keep the label alive after the activity's
         * views are gone. get() can therefore return null by the time onTick or onFinish runs.
         */
        public final WeakReference<TextView> timerText;

        static {
            // native method binding for this class
            s.O0000oO0(1697, ResendCountDownTimer.class);

            ma.O0000oO0_1697_40(ResendCountDownTimer.class);
        }

        public native void onFinish();

        public ResendCountDownTimer(TextView textView, long j, long j2) {
            // j is the total duration and j2 the tick interval, both in milliseconds as
            // CountDownTimer defines them. For example, 60000 and 1000 give about sixty ticks and
            // then onFinish.
            super(j, j2);
            this.timerText = new WeakReference<>(textView);
        }

        public native void onTick(long j);

        public native void o0oOOoO();
    }

    static {
        // native method binding for this class
        s.O0000oO0(1698, VerifyCodeActivity.class);

        ma.O0000oO0_1698_160(VerifyCodeActivity.class);
    }

    public native int getLayoutView();

    public native void initViewData();

    public native void showLoading();

    public native void hideLoading();

    public native void initLayoutView();

    public native void setActivityParam();

    public native void onDestroy();

    public native void onClick(View view);

    private void showCaptchaDialog() {
        // Checked before any dialog is built, so when offline the user gets only the toast and no
        // captcha is started.
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil.isNetworkAvailable()) {
            showToastPopWindow(AppMain.getAppString(R.string.no_network_error2));
        } else {
            // The dialog is not stored in a field. The method reference sends its two strings to
            // the native lambda.
            new captcha.dialog.view.CaptchaDialog(this, ConfigUtil.instance().getCaptchaType(), this::lambda$made$0);
        }
    }

    private native void fI();

    private native void loginStatus();

    static native void access$13100(VerifyCodeActivity activity);

    static native void access$13900(VerifyCodeActivity activity, String str);

    private native void oO00O0O0(String str);

    private native void lambda$made$0(String str, String str2);
}
