/*
 * SMS login screen holding the account and code inputs, a send-code label with a countdown, and a
 * loading flag, wired to the helper handlers and callbacks in this package. startCaptcha reads the
 * account, stops with a no-network toast when offline, and otherwise opens a captcha check whose
 * two results are passed with the account to a native step. showBrandCheckDialog creates and shows
 * the brand-check confirmation dialog only while none is held, sending button clicks to
 * BrandDialogClickListener and dismissal to a native handler. Layout, view setup, clicks, teardown
 * and the countdown ticks live in native methods.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.ConfigUtil;
import com.base.libs.PushMsgTabFragment;

import congressional.heart.somewhere.pocket.BaseEditText;

import java.lang.ref.WeakReference;

public class SmsLoginFragment extends PushMsgTabFragment implements View.OnClickListener {
    public ProgressBar progressBar;
    public fitness.flower.educational.ObleTro.OnClickNextListener nextClickListener;
    public BaseEditText mLoginEditView;
    public BaseEditText editView;
    public wonder.into.dream.CarTouch.LoginBar loginBar;
    public TextView sendCodeText;
    public TextView countdownText;
    public View clearButton;
    public View username_layout;
    public CodeCountDownTimer countDownTimer = null;

    /**
     * 品牌校验提示框
     */
    public project.insist.WoundMale.ConfirmDialog mBrandCheckDialog = null;
    public boolean isLoading = false;

    static {
        s.O0000oO0(2043, SmsLoginFragment.class);
        ma.O0000oO0_2043_230(SmsLoginFragment.class);
    }

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    @Override
    public native void onClick(View view);

    @Override
    public native void onDestroyView();

    public class CodeCountDownTimer extends CountDownTimer {
        /**
         * Only a weak reference to the label is held, so get() may return null once the view has
         * been collected; tick and finish code must allow for that.
         */
        public final WeakReference<TextView> viewRef;

        static {
            s.O0000oO0(2042, CodeCountDownTimer.class);
            ma.O0000oO0_2042_40(CodeCountDownTimer.class);
        }

        public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
            // CountDownTimer calls onTick about every countDownInterval ms until millisInFuture
            // has passed, then onFinish; for example 60000 and 1000 give roughly sixty ticks.
            super(millisInFuture, countDownInterval);
            this.viewRef = new WeakReference<>(textView);
        }

        @Override
        public native void onFinish();

        @Override
        public native void onTick(long millisUntilFinished);

        public native void o0oOOoO();
    }

    private native void _lambda$showBrandCheckDialog$1(DialogInterface dialog);

    private native void lambda$made$0(String account, String captchaResult, String captchaExtra);

    public native void setOnClickNextListener(fitness.flower.educational.ObleTro.OnClickNextListener listener);

    private native void jO();

    private native boolean jP();

    private native void jQ();

    // Reads the account, checks the network and opens the captcha check
    private void startCaptcha() {
        // Read before the captcha opens, so the callback below receives the account as typed at
        // that moment, not as it is when the captcha completes.
        String account = mLoginEditView.getText().toString();
        // When offline, only the toast is shown and no captcha helper is created.
        if (!constitutional.WoundMale.ObleTro.CarTouch.NetworkUtil.isNetworkAvailable()) {
            showToastPopWindow(AppMain.getAppString(R.string.no_network_error2));
            return;
        }
        // The helper is built but not stored. It gets the activity, the configured captcha type,
        // and a callback that forwards both captcha values with the captured account.
        new team.damage.CarTouch.CaptchaHelper(getActivity(), ConfigUtil.instance().getCaptchaType(),
                (captchaResult, captchaExtra) -> lambda$made$0(account, captchaResult, captchaExtra));
    }

    private native void checkBrandLevel();

    private void showBrandCheckDialog(String message) {
        // Later calls while a dialog is held create nothing new, and their message is ignored.
        if (mBrandCheckDialog == null) {
            // Button labels come from the contact and brand-login string resources.
            // BrandDialogClickListener receives the int for the pressed button.
            mBrandCheckDialog = project.insist.WoundMale.ConfirmDialog.create(mContext, "", message,
                    AppMain.getAppString(R.string.dialog_to_btn_contact_2), AppMain.getAppString(R.string.brand_login),
                    new BrandDialogClickListener(this));
            // Registered before show(), so every dismissal of this dialog reaches the native
            // handler.
            mBrandCheckDialog.setOnDismissListener(this::_lambda$showBrandCheckDialog$1);
            mBrandCheckDialog.show();
        }
    }

    private native void loginStatus();

    private native void oO00O0O0(String message);

    static native void access$13100(SmsLoginFragment fragment);

    static native void access$13900(SmsLoginFragment fragment);

    static native void access$16900(SmsLoginFragment fragment, String text);

    static native void access$17700(SmsLoginFragment fragment);

    static native void access$18300(SmsLoginFragment fragment, String text);

    static native boolean access$20800(SmsLoginFragment fragment);
}
