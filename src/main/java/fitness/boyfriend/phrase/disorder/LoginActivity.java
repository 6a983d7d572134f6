/*
 * Drives a phone-number login screen. initLayoutView wires the views and resets shared login
 * state, and initViewData fills the fields from saved accounts through changAccType and
 * getLoginInfo. A tap on sign-in runs checkBrandLevel, which either shows loading and calls a
 * remote check through checkConnectToUrl or goes straight to deviceVerification; that may run a
 * device check before accLogin hands the credentials to the LoginPresenter. The presenter answers
 * through onRequestSuc or onRequestFail, which act only while its autoLogin flag is set; its
 * isLoading flag blocks a second request while one is pending.
 */
package fitness.boyfriend.phrase.disorder;

import ActionObject.DisciplineMinister.WineTap.ResortGod.AppConstant;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.ActivityManager;
import com.base.common.AppContances;
import com.base.common.AppMain;
import com.base.common.BuildConfig_;
import com.base.common.CommonTools;
import com.base.common.ConfigAddressUtil;
import com.base.common.ConfigUtil;
import com.base.common.GTConfig;
import com.google.gson.Gson;

import congressional.heart.somewhere.pocket.AppEditText;

import constitutional.giant.latter.software.AppImageView;

import freedom.then.subject.transportation.InfluenceWet;

import intellectual.transfer.ought.arm.ReflectionKillingActivity;

import java.util.ArrayList;
import java.util.HashMap;

import numerous.cope.only.word.AppTextView;

/**
 * 登录界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        gay.engine.name.CarTouch.RequestView {
    /**
     * Log tag passed to the tagged log calls in this class.
     */
    public String TAG = "StrategicTeaActivity";
    /**
     * Created in initLayoutView; the lifecycle methods below detach it in onStop, finish and
     * onDestroy, and reattach it in onRestart.
     */
    public feature.main.login.presenter.LoginPresenter mPresenter;
    // 用户名，密码，已保存账号
    public AppEditText mLoginEditView;
    public AppImageView mLoginDropView;
    public CheckBox mSavePassView;
    /**
     * Holds the name read from saved config in getLoginInfo or from the field in
     * deviceVerification; accLogin and onRequestSuc then use it as the account being logged in.
     */
    public String mCurName = "";
    public String mPassword = "";
    public AppEditText mPassWordView;
    public TextView sign_in_button;
    public AppTextView mLoginErrorView;
    public View loginForgotPassword;
    public AppImageView lpassword_eye;
    public View username_layout,pass_layout;

    // 设备验证提示框弹窗
    public InfluenceWet safetyView;
    // 下拉框，账号列表
    public romantic.talent.always.ObleTro.ObleTro_2 mPopWindows;
    // 账号列表
    public ArrayList<String> mLoginList = null;
    /**
     * Takes the value of AppConstant.curSeq before it is incremented, once per phone login in
     * accLogin; here it is only logged.
     */
    public int mSeq = 0;
    /**
     * Set in accLogin so onRequestSuc can log how many milliseconds the login took.
     */
    public long mLoginStart = 0;
    /**
     * Read from the "loginFrom" intent extra, default 0. onRequestSuc opens the home tab for 0, 7
     * or 9, the mySelf tab for 8, and otherwise returns result 200; the back key also passes it to
     * the presenter.
     */
    public int loginFrom = 0;
    public View progressBar;
    public boolean hasPassHide = true;  // 密码默认是隐藏的
    /**
     * Failures counted since the last onResume. On the first failure it is 0 and a code-1 message
     * shows 2 tries left; on the second it is 1 and shows 1; on the third it is 2 and the contact
     * dialog replaces the toast.
     */
    public int LoginFailNum = 0;

    @Override
    public int getLayoutView() {
        return R.layout.activity_login;
    }

    /**
     * Binds views and click listeners, then resets the login state shared through GTConfig before
     * any saved data is loaded.
     */
    @Override
    public void initLayoutView() {
        sign_in_button = (TextView) findViewById(R.id.sign_in_button);
        progressBar = findViewById(R.id.sign_in_progress);
        mLoginEditView = (AppEditText) findViewById(R.id.loginnameEditText);
        mLoginDropView = (AppImageView) findViewById(R.id.login_drop_down);
        mPassWordView = (AppEditText) findViewById(R.id.password);
        mSavePassView = (CheckBox) findViewById(R.id.login_remember_password);
        mLoginErrorView = (AppTextView) findViewById(R.id.tv_login_error);
        lpassword_eye = (AppImageView) findViewById(R.id.lpassword_eye);
        username_layout = findViewById(R.id.username_layout);
        pass_layout = findViewById(R.id.pass_layout);
        loginForgotPassword = findViewById(R.id.login_forgot_password);
        safetyView = (InfluenceWet) findViewById(R.id.device_safe_view);
        sign_in_button.setOnClickListener(this);
        mLoginErrorView.setOnClickListener(this);
        loginForgotPassword.setOnClickListener(this);
        lpassword_eye.setOnClickListener(this);
        mLoginDropView.setOnClickListener(this);

        // The lines that follow clear the user info, set both change-account flags to false, set
        // the login page state to 1 (finish and onDestroy set it back to 0), and set hasShowMain
        // false until a successful login or onDestroy sets it true.
        loginFrom = getIntent().getIntExtra("loginFrom", 0);
        rifle.useful.adapt.ObleTro.UserTokenUtil.clearUserInfo();
        GTConfig.instance().isChangeAccountLogin = false;
        fitness.flower.CarTouch.DataHelper.isChangeAccountLogin = false;
        ActionObject.DisciplineMinister.WineTap.ResortGod.LoginPageState.getInstance().setState(1);
        GTConfig.instance().hasShowMain = false;
        mTitleBar.rightBtn.setTextColorValue(getResources()
                .getColor(R.color.color_nav_font_p), getResources().getColor(R.color.color_nav_font_p));
        mTitleBar.setRightBitmap(project.insist.CarTouch.ImageAssetLoader.OO0o0oO(AppMain.getApp(),
                AppContances.A_ICON_RED_1), R.string.btn_add_account);
        mTitleBar.setBtnClickListener(new ObleTro_2(this));
        mTitleBar.setDividerView(false);
        // The activity is both the presenter's context and its result callback, which is how
        // onRequestSuc and onRequestFail get called.
        mPresenter = new feature.main.login.presenter.LoginPresenter(this);
        mPresenter.setPresenterImpl(this);

        // The account type is reset to 0 here, so initViewData, which reads it back, starts from
        // 0.
        GTConfig.instance().mLastAccountType = 0;
        GTConfig.instance().setAccountType(0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        String contact = AppMain.getAppString(R.string.login_title_register_check1);
        // Span bounds for the policy link: start one character before the first "隐", end one past
        // the first "策" (the end is exclusive). For "《隐私政策》" the span covers 《 through 》.
        int a = contact.indexOf("隐");
        int b = contact.indexOf("策");
        SpannableString spannableString = new SpannableString(contact);
        spannableString.setSpan(new ProperlyHome(this), a - 1, b + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Under forced login the title bar's left button is removed, so the screen cannot be left
        // from there.
        if (ConfigUtil.instance().isForceLogin()) {
            mTitleBar.leftBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Runs after initLayoutView. It loads saved credentials for the current account type and binds
     * the clear buttons and the password editor action.
     */
    @Override
    public void initViewData() {
        changAccType(GTConfig.instance().getAccountType());
        widget.edit.clear.helper.ClearHelper.bindClearButton(mLoginEditView, R.id.username_content_clean,
                new BrushLetter(this));
        widget.edit.clear.helper.ClearHelper.bindClearButton(mPassWordView, R.id.passwprd_content_clean,
                new DesignBone(this));
        mPassWordView.setOnEditorActionListener(new PopulationGlove(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means the contact-dialog threshold counts only failures since the screen
        // last resumed.
        LoginFailNum = 0;
        GTConfig.instance().setBooleanValue("user_exit_login", false);
    }

    /**
     * 获取保存的登陆信息（获取下拉框内容和上次登录用户）
     */
    private void getLoginInfo() {

        // 用户名
        mLoginList = GTConfig.instance().getLoginList();
        // The saved login name is preferred. If it is empty, the last entry of the saved list and
        // its password are used; for example, with list [a, b] and no saved name, "b" is filled
        // in.
        mCurName = GTConfig.instance().getLoginName();
        mPassword = GTConfig.instance().getLoginPass(mCurName);
        team.damage.attend.LogUtil.e(mLoginList.toString() + ", " + mCurName);
        if ("".equals(mCurName)) {
            if (mLoginList != null && mLoginList.size() > 0) {
                mCurName = mLoginList.get(mLoginList.size() - 1);
                mPassword = GTConfig.instance().getLoginPass(mCurName);
            }
        }
        team.damage.attend.LogUtil.e(TAG, "mCurName getLoginInfo = " + mCurName);
        mLoginEditView.setText(mCurName);
        mPassWordView.setText(mPassword);
        // Places the cursor after the filled-in name.
        mLoginEditView.setSelection(mCurName.length());

        // 如果没有用户则隐藏下拉按钮
        if (mLoginList != null && mLoginList.size() > 0 && !"".equals(mLoginList.get(0))) {
            replacePopData(mLoginList);
        } else {
            mLoginDropView.setVisibility(View.GONE);
            replacePopData(new ArrayList<>());
        }
        // 密码
        mSavePassView.setChecked(GTConfig.instance().isRememberPassword());
        // The listener is attached after setChecked, so restoring the saved state does not fire
        // it.
        mSavePassView.setOnCheckedChangeListener(new IndicateBench(this));

        // 登陆状态（登陆按钮颜色）
        loginStatus();
    }

    /**
     * 根据用户名和密码是否为空设置登录按钮状态
     */
    private void loginStatus() {
        // The fields are not trimmed here, so a name of only spaces still enables the button.
        // accLogin trims both values later.
        String name = mLoginEditView.getText().toString() ;
        String pwd = mPassWordView.getText().toString();
        if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)){
            sign_in_button.setClickable(true);
            sign_in_button.setBackgroundResource(R.drawable.common_big_btn_bg);
        }else{
            sign_in_button.setClickable(false);
            sign_in_button.setBackgroundResource(R.drawable.common_big_btn_bg_untext);
        }
    }

    /**
     * 初始化下滑列表框
     */
    private void initPopWindow() {
        // The popup is anchored under the username row and gets the mLoginList reference as it is
        // at creation; selections go to the FederalLady callback.
        mPopWindows = new romantic.talent.always.ObleTro.ObleTro_2(LoginActivity.this
                , findViewById(R.id.username_layout), mLoginList, new FederalLady(this));
    }

    /**
     * 关闭弹框
     */
    private void hiddenPop() {
        // hiddenPop, showPop and replacePopData do nothing while the popup is null, which holds
        // until dropDownFuc first creates it.
        if (mPopWindows != null && mPopWindows.hasShowing()) {
            mPopWindows.hidden();
        }
    }

    /**
     * 显示弹框
     */
    private void showPop() {
        if (mPopWindows != null) {
            mPopWindows.show();
        }
    }

    /**
     * 替换弹框数据
     */
    private void replacePopData(ArrayList<String> loginList) {
        if (mPopWindows != null) {
            mPopWindows.o0o0OO0o(loginList);
        }
    }

    /**
     * 登陆请求成功，把登陆界面的信息保存
     */
    @Override
    public void onRequestSuc(Object response) {
        // Responses that arrive while the presenter's autoLogin is false are ignored; that
        // includes clearing isLoading.
        if (!mPresenter.autoLogin) {
            return;
        }
        Gson gson = new Gson();
        // The response is serialized only for the log lines below.
        String s = gson.toJson(response);
        team.damage.attend.LogUtil.i(TAG,
                "登陆成功时间=" + (System.currentTimeMillis() - mLoginStart)
        );
        team.damage.attend.LogUtil.i(TAG, "登录回包接收到回调 s == " + s);
        mPresenter.isLoading = false;
        // Runs before navigation, while mLoginList still reflects the saved accounts, so the
        // first-login check compares against the list from before this login.
        onLoginSuccess(mCurName);
        team.damage.attend.LogUtil.e("way", "登录成功,配置完善信息... mSeq = " + mSeq
                + " == s == " + s);
        team.damage.attend.LogUtil.i(TAG, "loginFrom== " + loginFrom);
        GTConfig.instance().mHasCloseDeposit = false;
        // When isShowGlobal is false, none of the navigation or hideLoading below runs.
        if (ConfigUtil.instance().isShowGlobal()) {
            GTConfig.instance().hasShowMain = true;
            if (loginFrom == 0 || loginFrom == 7 || loginFrom == 9) {
                // The main activity is looked up by "ReflectionKillingActivity" plus
                // AppConstant.mainNum. If it is not in the activity stack, a new main tab is
                // opened and this screen finishes; otherwise its tab is switched and the
                // activities above it are finished.
                ReflectionKillingActivity mainActivity = (ReflectionKillingActivity)
                        congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry
                                .getActivity("ReflectionKillingActivity"
                                        + AppConstant.mainNum);
                if (!constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack
                        .getInstance().contains(mainActivity)) {
                    ActivityManager.showMainTab(this, "home", 17);
                    finish();
                } else {
                    mainActivity.setTabFragment("home", "");
                    constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack.getInstance()
                            .finishAbove("ReflectionKillingActivity");
                }
                hideLoading();
            } else if (loginFrom == 8) {
                ReflectionKillingActivity mainActivity = (ReflectionKillingActivity)
                        congressional.heart.StatisticsParticipant.StatisticsParticipant.ActivityRegistry
                                .getActivity("ReflectionKillingActivity"
                                        + AppConstant.mainNum);
                if (!constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack.getInstance().
                        contains(mainActivity)) {
                    ActivityManager.showMainTab(this, "mySelf",
                            17);
                    finish();
                } else {
                    mainActivity.setTabFragment("mySelf", "");
                    constitutional.CarTouch.StatisticsParticipant.StatisticsParticipant.ActivityStack.getInstance()
                            .finishAbove("ReflectionKillingActivity");
                }
                hideLoading();
            } else {
                // The caller receives result code 200 with an empty intent.
                setResult(200, new Intent());
                finish();
                hideLoading();
            }
        }
    }

    /**
     * 处理登陆失败的数据处理
     */
    @Override
    public void onRequestFail(int failCode, String rspMsg) {
        // Same guard as onRequestSuc: failures reported while autoLogin is off are dropped.
        if (!mPresenter.autoLogin) {
            return;
        }
        mPresenter.isLoading = false;
        team.damage.attend.LogUtil.i(TAG, "failCode=" + failCode);
        // 关闭 弹框
        hideLoading();
        if (safetyView != null) {
            safetyView.setVisibility(View.GONE);
        }

        String error;
        // Codes 1100 to 1199 share the "1100" message with the code appended, so 1123 shows that
        // message plus "(1123)". Any other code is looked up by its exact key, and optString gives
        // "" when the key is absent.
        if (failCode >= 1100 && failCode < 1200) {
            error = ConfigUtil.instance().getErrorConfigObject().optString("1100") + "(" + failCode + ")";
        } else {
            error = ConfigUtil.instance().getErrorConfigObject().optString(failCode + "");
        }
        team.damage.attend.LogUtil.i("error=" + error);

        GTConfig.instance().mLastAccountType = 0;
        GTConfig.instance().setAccountType(0);
        // The check runs before the increment on 330, so the dialog first appears on the third
        // failure since the last resume.
        if (LoginFailNum >= 2) {
            showOnlineDialog();
        } else {
            if (failCode == 1) {
                // Only for code 1, the "@once@" placeholder becomes the remaining tries, 2 minus
                // LoginFailNum.
                error = error.replace("@once@", "" + (2 - LoginFailNum));
            }
            dealException(error);
        }
        LoginFailNum++;
        GTConfig.instance().isFromLogin = false;
    }

    /**
     * 检查是否是第一次登陆，和是否是真实用户
     */
    private void onLoginSuccess(String name) {
        // 检查是否是第一次登陆
        GTConfig.instance().setBooleanValue(name + "_localFirstLogin",
                mLoginList == null || !mLoginList.contains(name));
        if (GTConfig.instance().getAccountType() == 1) {
            GTConfig.instance().setBooleanValue("realAccountLogined", true);
        }
    }

    /**
     * 执行手机登陆
     * @param phone  手机号码
     * @param pass  密码
     * @param type  用户类型
     */
    private void exectePhoneLogin(String phone, String pass, int type) {
        // Clearing the presenter's mCurName and setting mCurLoginPhone selects the phone path. The
        // flags are set before setAutoLogin, so the guards in onRequestSuc and onRequestFail pass
        // when the presenter reports back.
        showLoading();
        // 采用手机账号登录
        mPresenter.mCurName = "";
        mPresenter.mCurLoginPhone = phone;
        mPresenter.mPassword = pass;
        GTConfig.instance().setAccountType(type);
        mPresenter.isLoading = true;
        mPresenter.autoLogin = true;
        fitness.flower.educational.CarTouch.LoginStatusRecorder.getInstance().reset();
        mPresenter.setAutoLogin(true);
    }

    /**
     * The guards run in order: fast repeat click, no network (toast), request pending, not a phone
     * number (toast). Only after all of them pass is the brand check run or skipped.
     */
    private void checkBrandLevel() {
        String loginName = mLoginEditView.getText().toString().trim();
        if (lib.adapter.click.util.ClickUtil.isFastClick()) {
            return;
        }
        if (!constitutional.WoundMale.ObleTro
                .CarTouch.NetworkUtil.isNetworkAvailable()) {
            dealException(AppMain.getAppString(R.string.no_network_error2));
            return;
        }
        if (mPresenter.isLoading) {
            return;
        }
        // 不允许使用邮箱
        if (!occupy.given.ObleTro.ObleTro
                .Device_safe_id.getInstance().isPhone(loginName)) {
            dealException(AppMain.getAppString(R.string.please_phone_login));
            return;
        }
        // With the brand check disabled, control goes straight to deviceVerification. Otherwise
        // loading is shown and the FoundationDemocrat callback of checkConnectToUrl handles the
        // reply.
        if (!wonder.into.meet.girlfriend.BrandCheckConfig.enabled) {
            // 后台不允许检查品牌信息
            deviceVerification();
            return;
        }
        showLoading();
        checkConnectToUrl();
    }

    private void checkConnectToUrl() {
        // The URL is the trade KYC base plus the configured "trade_base_url" suffix. It is
        // requested with empty parameters and the current user token.
        String url = ConfigAddressUtil.instance().tradeKycURL
                + ConfigAddressUtil.instance().getSuffixUrl(
                "trade_base_url");

        numerous.cope.ObleTro.ObleTro.RequestManager.oo000oo0(AppMain.getApp())
                .o000oOO0(url, new HashMap<String, String>(),
                        rifle.useful.adapt.ObleTro.UserTokenUtil.getToken(),
                        new FoundationDemocrat(this));
    }

    /**
     * Marks a request pending, then sends the trimmed field name with the configured
     * "signature_msg" and the action "login"; VisualHighlight receives the result.
     */
    private void submitLogin() {
        String loginName = mLoginEditView.getText().toString().trim();
        mPresenter.isLoading = true;

        wonder.into.dream.CarTouch.LoginRestful restful = new wonder.into.dream.CarTouch.LoginRestful();
        String sign = ConfigUtil.instance().mConfigObject.optString("signature_msg");
        restful.requestLogin(mContext, loginName, sign, "login", new VisualHighlight(this));
    }

    private void showInternetDetectDialog() {
        new gay.ground.price.CarTouch.InternetDetectDialog(this).show();
    }

    private void execteLogin(String name, String pass) {
        // Account-name path: the presenter gets the name and password, and both flags are raised
        // before saveAccount so the result callbacks are not ignored.
        mPresenter.mCurName = name;
        mPresenter.mPassword = pass;
        mPresenter.isLoading = true;
        mPresenter.autoLogin = true;
        fitness.flower.educational.CarTouch.LoginStatusRecorder.getInstance().reset();
        mPresenter.saveAccount();
    }

    /**
     * 将错误或者需要提示用户的内容以Toast形式展示
     */
    private void dealException(String msg) {
        // Shows the message as a toast.
        moral.CarTouch.ObleTro.ObleTro.ToastUtil.O00oooOo(mContext, msg);
    }

    /**
     * The dialogs are kept in fields so at most one of each is shown. Their dismiss listeners
     * cancel them and set the field back to null, so a later call can create a new one.
     */
    public project.insist.WoundMale.ConfirmDialog mDialog = null;
    public project.insist.WoundMale.ConfirmDialog mBrandCheckDialog = null;
    /**
     * 展示用户登录失败联系在线客服弹窗
     */
    private void showOnlineDialog() {
        if (mDialog == null) {
            mDialog = project.insist.WoundMale.ConfirmDialog
                    .create(mContext
                            , R.string.login_error_contact_1
                            , R.string.password_title
                            , R.string.dialog_to_btn_contact_2
                            , new CarTouch_2(this));
            mDialog.setOnDismissListener(di -> {
                if (mDialog != null) {
                    mDialog.cancel();
                    mDialog = null;
                }
            });
            mDialog.show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        ActionObject.DisciplineMinister.WineTap
                .ResortGod.LoginPageState.getInstance().setState(0);
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hasShowMain is set true again when the screen is destroyed, undoing the reset in
        // initLayoutView.
        GTConfig.instance().hasShowMain = true;
        ActionObject.DisciplineMinister.WineTap.ResortGod.LoginPageState.getInstance().setState(0);
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
            mPresenter.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reattaches the presenter that onStop detached. onStop does not clear it, so the pending
        // state survives a stop and restart.
        if (mPresenter != null) {
            mPresenter.setPresenterImpl(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.showPasswordError();
            mPresenter.setPresenterImpl(null);
        }

    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The first back press only hides a visible device-safety view and returns false.
        // Otherwise the presenter handles leaving the screen for this loginFrom and the key is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (safetyView != null && safetyView.getVisibility() == View.VISIBLE) {
                safetyView.setVisibility(View.GONE);
                return false;
            }
            mPresenter.handleResult(this, loginFrom);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 显示加载中弹框
     */
    @Override
    public void showLoading() {
        // The base loading view is made invisible, and progress shows inside the sign-in button,
        // whose text is cleared; hideLoading restores the text.
        super.showLoading();
        View loadingView = mProgress.getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        progressBar.setVisibility(View.VISIBLE);
        sign_in_button.setText("");
    }

    /**
     *关闭加载中弹框
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        progressBar.setVisibility(View.INVISIBLE);
        sign_in_button.setText(AppMain.getAppString(R.string.login_sign_in_register));
    }
    /**
     *处理点击事件
     *
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sign_in_button) {
            checkBrandLevel();
        } else if (v.getId() == R.id.tv_login_error) {
            new rifle.increasingly.ObleTro.ObleTro.LoginErrorHelper().show(this);
        } else if (v.getId() == R.id.login_forgot_password) {
            ActivityManager.showForgetPwd(this, false);
        } else if (v.getId() == R.id.lpassword_eye){
            // hasPassHide true means the password is masked, so the click shows it, and the
            // reverse. The selection is moved to the end after each change of transformation.
            if(!hasPassHide){
                hasPassHide = true;
                lpassword_eye.setImageResource(R.mipmap.a_icon_login_uneyes);
                mPassWordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mPassWordView.setSelection(mPassWordView.getText().length());
            }else{
                hasPassHide = false;
                lpassword_eye.setImageResource(R.mipmap.a_icon_login_eyes);
                mPassWordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mPassWordView.setSelection(mPassWordView.getText().length());
            }

        } else if (v.getId() == R.id.login_drop_down){
            dropDownFuc(v);
        }
    }

    /**
     * 把账户类型保存到配置项中   demo 和 real
     */
    private void changAccType(int type) {
        // Any open account popup is hidden before the type changes and the saved info for that
        // type is reloaded.
        hiddenPop();
        GTConfig.instance().setAccountType(type);
        getLoginInfo();
    }

    /**
     *  设备验证判断（过程登陆==点击登录按钮时进行判断）
     */
    private void deviceVerification() {
        if (!constitutional.WoundMale.ObleTro
                .CarTouch.NetworkUtil.isNetworkAvailable()) {
            dealException(AppMain.getAppString(R.string.no_network_error2));
            return;
        }
        if (mPresenter.isLoading) {
            return;
        }
        // The trimmed field value becomes mCurName and is also stored as the current login phone
        // before the phone-format check.
        mCurName = mLoginEditView.getText().toString().trim();
        GTConfig.instance().mCurLoginPhone = mCurName;
        // 不允许使用邮箱
        if (!occupy.given.ObleTro.ObleTro
                .Device_safe_id.getInstance().isPhone(mCurName)) {
            dealException(AppMain.getAppString(R.string.please_phone_login));
            return;
        }
        // The device check runs only when this phone has not finished device login and config
        // requires verification. Otherwise control goes straight to accLogin.
        if (!GTConfig.instance()
                .getBooleanByPhoneValue("DeviceLoginFinish", false)
                && ConfigUtil.instance().hasDeviceVerification()) {
            // The OAID is tried first and the IMEI is the fallback. If both are empty, login
            // proceeds without the device check.
            String deviceSafeId = CommonTools.getOAID(mContext);
            if (TextUtils.isEmpty(deviceSafeId)) {
                deviceSafeId = intellectual.combine.CarTouch.StatisticsParticipant.ImeiUtil
                        .getImei(AppMain.getApp());
            }
            // The verification MD5 is only logged here.
            String verMD5 = occupy.given.ObleTro.ObleTro.Device_safe_id.getVerMd5(this);
            team.damage.attend.LogUtil.e(TAG, "deviceVerification设备安全标识号： " + deviceSafeId + ", " + verMD5);
            if (TextUtils.isEmpty(deviceSafeId)) {
                accLogin();
            } else {
                mPresenter.isLoading = true;
                showLoading();
                // Marks a request pending and hands the device id to the WoundMale callback along
                // with the verify request.
                new wonder.into.dream.CarTouch.LoginRestful()
                        .verifyDevice(this,
                                mCurName, deviceSafeId,
                                new WoundMale(this, deviceSafeId));
            }
        } else {
            accLogin();
        }
    }



    /**
     * Starts the timer, saves the name and trims the password. The branch on the name then sets
     * the account type: a phone number gives type 1 through the phone path, a name with the demo
     * prefix gives type 2, and any other name gives type 1 through execteLogin.
     */
    public void accLogin() {
        mLoginStart = System.currentTimeMillis();
        GTConfig.instance().saveLoginName(mCurName);
        team.damage.attend.LogUtil.e(TAG, "mCurName clickLogin = " + mCurName);
        mPassword = mPassWordView.getText().toString().trim();
        showLoading();
        GTConfig.instance().isFromLogin = true;
        GTConfig.instance().isSubscribed = false;
        if (occupy.given.ObleTro.ObleTro
                .Device_safe_id.getInstance().isPhone(mCurName)) {
            // 手机号码登录
            GTConfig.instance().mCurLoginPhone = mCurName;
            GTConfig.instance().isPhoneLogin = true;
            // mSeq gets the current global sequence value, and the global counter is then advanced
            // by one.
            mSeq = AppConstant.curSeq++;
            wonder.into.laugh.CarTouch.DebugLog.i(TAG, "mSeq=" + mSeq);
            wonder.into.laugh.CarTouch.DebugLog.i(TAG, "mCurName=" + mCurName);
            exectePhoneLogin(mCurName, mPassword, 1 );
        } else {
            GTConfig.instance().mCurLoginPhone = "";
            GTConfig.instance().isPhoneLogin = false;
            if (mCurName.startsWith(BuildConfig_.prefix_demo_account)) {
                team.damage.attend.LogUtil.i(TAG,
                        "用户点击账号登录按钮执行登录功能，demo登录"
                );
                GTConfig.instance().setAccountType(2);
                execteLogin(mCurName, mPassword);
            } else {
                team.damage.attend.LogUtil.i(TAG,
                        "用户点击账号登录按钮执行登录功能,"
                                + "real登录"
                );
                GTConfig.instance().setAccountType(1);
                execteLogin(mCurName, mPassword);
            }
        }
        // 清空账户信息
        GTConfig.instance().isHasAuth = false;
        GTConfig.instance().mHasDeposit = false;
        GTConfig.instance().mHasTrade = false;
        GTConfig.instance().isLoadingAccountStatu = false;
    }

    /**
     * 用户名下拉框逻辑
     */
    public void dropDownFuc(View v) {
        // The popup is created on first use, then toggled. Its data is refreshed from mLoginList
        // just before each show.
        team.damage.attend.LogUtil.i(TAG, "登录用户名下拉选中");
        if (mPopWindows == null) {
            initPopWindow();
        }
        if (mPopWindows.hasShowing()) {
            hiddenPop();
        } else {
            replacePopData(mLoginList);
            showPop();
        }
    }

    /**
     *Dialog提示
     *
     */
    private void showBrandCheckDialog(String message) {
        // A two-button dialog with no title and the given message. ExpensivePipe handles the
        // buttons, and a new one can be created only after the current one is dismissed.
        if (mBrandCheckDialog == null) {
            mBrandCheckDialog = project.insist.WoundMale.ConfirmDialog
                    .create(mContext, "", message
                            , AppMain.getAppString(R.string.dialog_to_btn_contact_2)
                            , AppMain.getAppString(R.string.brand_login)
                            , new ExpensivePipe(this));
            mBrandCheckDialog.setOnDismissListener(di -> {
                if (mBrandCheckDialog != null) {
                    mBrandCheckDialog.cancel();
                    mBrandCheckDialog = null;
                }
            });
            mBrandCheckDialog.show();
        }
    }

    private void associateLoginName(String name) {
    }
}
