/*
 * Drives the login flow: it holds the current account name, password and phone, loading and
 * auto-login flags and the company type, and passes its work to native methods such as startLogin,
 * checkLoginInfo and requestAppStart. The constructor preloads the saved name, that name's
 * password and the company id from configuration. Results come back through callback objects built
 * around this presenter, among them a push tag and alias callback and a brand confirmation dialog
 * whose dismissal calls back into the presenter.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.jpush.android.api.TagAliasCallback;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.ENV;
import com.base.common.GTConfig;
import com.base.common.NetUtil;

import gay.engine.name.CarTouch.RequestView;
import user.center.token.presenter.TokenPresenter;
import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;
import project.insist.WoundMale.ConfirmDialog;
import romantic.fourth.ObleTro.CarTouch.BasePresenter;

public class LoginPresenter extends BasePresenter implements ShowResultListener {

    public final String presenterTag = "loginPresenter";
    public int mSeq = 0;
    public Bundle savedState;
    public TokenPresenter mTokenPresenter;

    /**
     * Built during field initialization, so it already exists when the constructor body runs, and
     * it holds this presenter as its participant.
     */
    public final TagAliasCallback tagAliasCallback = new LoginTagAliasCallback(this);
    public NetUtil netUtil;
    public boolean autoLogin = false;
    /**
     * These non-null defaults hold until the constructor replaces mCurName and mPassword;
     * mCurLoginPhone keeps its default here.
     */
    public String mCurName = "";
    public String mPassword = "";
    public String mCurLoginPhone = "";
    public boolean isLoading = false;
    /**
     * The value 10 lasts only until the constructor overwrites it with ENV.getCompanyId().
     */
    public int companyType = 10;

    // the method bodies of this class are supplied natively
    static {
        s.O0000oO0(1106, LoginPresenter.class);
        ma.O0000oO0_1106_250(LoginPresenter.class);
    }

    static native void access$13100(LoginPresenter presenter);

    static native void access$13900(LoginPresenter presenter, Activity activity, String content);

    static native void access$16900(LoginPresenter presenter);

    private native void initViews();

    public native void setLoading(boolean beginIsLoading);

    public native void handleResult(Activity actGuider, int backFlag);

    public native void setAutoLogin(boolean isAuto);

    @Override
    public native void successShow(int isSuccess);

    @Override
    public native void failShow(int errCode, String errMsg);


    public LoginPresenter(Activity mContext) {
        // init() runs before mContext is assigned, so it executes while mContext does not yet
        // refer to this argument.
        init();
        this.mContext = mContext;
        this.mCurName = GTConfig.instance().getLoginName();
        // The password is looked up by the name loaded on the line above, so these two lines must
        // stay in this order.
        this.mPassword = GTConfig.instance().getLoginPass(mCurName);
        this.companyType = ENV.getCompanyId();
    }

    @Override
    public native void onResultPresenter(Bundle saveInstance);

    public native void attachPresenter(Activity mContext, RequestView mPresenter);

    public native void startLogin(Activity mActivity);

    public native void checkLoginInfo();

    public native void loadLastAccount();

    public native void showLoading(Activity ac, boolean isShow);

    public native void setLoadingState(boolean isShow);

    public native void showPasswordError();

    public native void saveAccount();

    public native void clearPassword();

    public native void requestAppStart();

    @Override
    public native void setPresenterImpl(RequestView presenter);

    /**
     * Null until showBrandCheckDialog first runs.
     */
    public ConfirmDialog mBrandCheckDialog = null;

    private void showBrandCheckDialog(Activity activity, String content) {
        // The null check makes the dialog one-shot: a later call while the field is set does
        // nothing, even with different content.
        if (mBrandCheckDialog == null) {
            // The title is empty, both button labels come from app strings, and the listener gets
            // this presenter and the activity.
            mBrandCheckDialog = ConfirmDialog.create(
                    activity, "", content,
                    AppMain.getAppString(R.string.dialog_to_btn_contact_2),
                    AppMain.getAppString(R.string.brand_login),
                    new BrandDialogBtnListener(this, activity));
            // The dismiss listener is attached before show(), so even an immediate dismissal
            // reaches the native onBrandDialogDismiss.
            mBrandCheckDialog.setOnDismissListener(this::onBrandDialogDismiss);
            mBrandCheckDialog.show();
        }
    }

    private native void onBrandDialogDismiss(DialogInterface dialog);

    private native void resetLoginState();
}
