/*
 * Loads one environment-specific JSON configuration for the whole process and answers
 * feature-switch and text lookups from it. instance() creates the shared object under a class lock
 * and runs initConfig. initConfig picks the UAT or production file names from the build
 * environment and reads the main config, the close-time asset and a localized error file. It then
 * parses them into mConfigObject, mChooseObject and mErrorConfigObject. The getters read those
 * parsed objects and fall back to fixed defaults when keys are missing, and changeLanguage reloads
 * only the error object. The static getDealStrUrl fills @...@ placeholders in URLs from channel,
 * language and user data.
 */
package com.base.common;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import support.log.util.LogUtil;

/**
 * 读取asset配置的工具类。
 */
public class ConfigUtil {

  // 验证码类型与资源类型对应的map
  public static final Map<String, String> CAPTCHA_TYPE_MAP = new HashMap<>();

  static {
    // Keys are the captchaType values expected in the config, and getCaptchaType returns the
    // mapped value. An unmapped key yields the literal "txt" rather than any of these values.
    CAPTCHA_TYPE_MAP.put("txt", "YOUR_TXT_CAPTCHA_ID");
    CAPTCHA_TYPE_MAP.put("slide", "YOUR_SLIDE_CAPTCHA_ID");
    CAPTCHA_TYPE_MAP.put("smart_txt", "YOUR_SMART_TXT_CAPTCHA_ID");
    CAPTCHA_TYPE_MAP.put("smart_slide", "YOUR_SMART_SLIDE_CAPTCHA_ID");
  }

  /**
   * volatile is needed for double-checked locking, so a thread that skips the lock never sees a
   * partly constructed instance.
   */
  public static volatile ConfigUtil mInstance = null;

  /**
   * The outer null check avoids locking once the instance is published. Inside the lock,
   * initConfig runs right after construction while mConfigObject is still null, so the first
   * caller pays the file reading and parsing cost, and its duration is logged.
   */
  public static ConfigUtil instance() {
    if (null == mInstance) {
      synchronized (ConfigUtil.class) {
        if (null == mInstance) {
          mInstance = new ConfigUtil();
        }
        if (null == mInstance.mConfigObject) {
          long start = System.currentTimeMillis();
          mInstance.initConfig();
          long end = System.currentTimeMillis();
          LogUtil.i("config", "init config duration = " + (end - start));
        }
      }
    }
    return mInstance;
  }

  /**
   * Root of the parsed main config. After initConfig returns it is non-null, because any failure
   * substitutes an empty object.
   */
  public JSONObject mConfigObject;
  /**
   * Taken from "functionChooseList" with optJSONObject, which gives null when the key is absent;
   * that is why every switch getter checks for null.
   */
  public JSONObject mChooseObject;//功能设置列表项
  public JSONObject mErrorConfigObject;
  public final String mErrorFileName = AppContances.ASSETS_ERROR_TXT;
  /**
   * Set by initConfig before getFunConfig runs; getFunConfig builds both the downloaded and the
   * asset file names from it.
   */
  public String mFileName = "";
  public String mCloseTimeName = "";

  /**
   * Raw text of the main config, kept alongside the parsed object; closeTimeJsonStr holds the
   * close-time asset text, which is not parsed here.
   */
  public String urlJsonStr = "";
  public String closeTimeJsonStr = "";
  public String TAG = "ConfigUtil";

  /**
   * Only "uat" selects the UAT asset; "prd" and every other value, including "sit", fall through
   * to the production asset.
   */
  public String getConfigFile() {
    String env = BuildConfig_.getENV();
    switch (env) {
      case "uat":
        return AppContances.ASSETS_CONFIGS_UAT;
      case "prd":
      default:
        return AppContances.ASSETS_CONFIGS_PRD;
    }
  }

  public static String getDealStrUrl(String originUrl) {
    if (originUrl.contains("@channelName@")) {
      originUrl = originUrl.replace("@channelName@",
          new ChannelUtil().getChannel(AppMain.getApp()));
    }
    if (originUrl.contains("@utmContent@")) {
      originUrl = originUrl.replace("@utmContent@", ChannelUtil.getUtmContent(AppMain.getApp()));
    }

    if (originUrl.contains("@platform@")) {
      originUrl = originUrl.replace("@platform@", "android");
    }

    if (originUrl.contains("@language@")) {
      // 获取当前启动应用的手机app 语言
      String language = GTConfig.instance().getLanguage();
      originUrl = originUrl.replace("@language@", language);
    }

    if (originUrl.contains("@loginName@")) {
      originUrl = originUrl.replace("@loginName@", GTConfig.instance().mCurName);
    }

    if (originUrl.contains("@mobilePhone@")) {
      originUrl = originUrl.replace("@mobilePhone@", GTConfig.instance().mCurLoginPhone);
    }
    if (originUrl.contains("@appVersionCode@")) {
      originUrl = originUrl.replace("@appVersionCode@", "" + BuildConfig_.getVersionCode());
    }
    //本地客户Name
    if (originUrl.contains("@encrypName@")) {
      String name = user.data.store.UserStore.Holder.getInstance().currentItem.getString("Name");
      if (TextUtils.isEmpty(name)) {
        name = GTConfig.instance().mCurName;
      }
      //加密
      try {
        String encryName = security.crypto.CryptoUtil.Encryptor.encrypt(name);
        originUrl = originUrl.replace("@encrypName@", (encryName != null) ? encryName : "");
      } catch (Exception e) {
        LogUtil.e(e);
      }
    }
    return originUrl;
  }

  /**
   * Uses the same environment rule as getConfigFile: only "uat" picks the UAT close-time asset.
   */
  public String getCloseTimeFile() {
    String env = BuildConfig_.getENV();
    switch (env) {
      case "uat":
        return AppContances.ASSETS_TIME_UAT;
      case "prd":
      default:
        return AppContances.ASSETS_TIME_PRD;
    }
  }

  /**
   * When the update switch is on and the app is not set to use local config, this reads the
   * downloaded file named mFileName plus the version code. For example, with version code 120 and
   * mFileName "x.json" it reads "x.json120", so a copy saved under another version is not read.
   * Empty or non-JSON content falls back to the bundled asset; otherwise the asset is read
   * directly.
   */
  private String getFunConfig() {
    String mfileContent = "";
    // 更新配置表的开关
    boolean mUpdateConfig = true;
    boolean isupdateSwtich = ENV.getUpdateConfigSwitch();
    if (isupdateSwtich && !AppMain.getApp().isUseLocalConfig()) {
      LogUtil.e("HearingJuice", "Check configuration for updates!");
      mfileContent = config.file.util.ConfigFiles.Reader.readUpdatedFile(mFileName
          + BuildConfig_.getVersionCode()).trim();
      if (mfileContent.length() < 1 || !text.json.JsonUtil.Checker.isJson(mfileContent)) {
        LogUtil.e("HearingJuice", "fileContent is null");
        mfileContent = config.file.util.ConfigFiles.Reader.readAssetFile(mFileName);
      }
    } else {
      mUpdateConfig = false;
      LogUtil.e("HearingJuice",
          "Check configuration for updated switches is false!");
    }
    // mUpdateConfig is false only on the else branch, so each path reads the asset at most once.
    if (!mUpdateConfig) {
      mfileContent = config.file.util.ConfigFiles.Reader.readAssetFile(mFileName);
    }

    return mfileContent;
  }

  /**
   * The order matters: both file names must be set before getFunConfig reads mFileName. Any
   * exception, such as a missing file or invalid JSON, replaces all three parsed objects with
   * empty ones, and the getters then return their defaults. urlJsonStr and closeTimeJsonStr keep
   * whatever was assigned before the failure.
   */
  public void initConfig() {

    try {
      mFileName = getConfigFile();
      mCloseTimeName = getCloseTimeFile();
      String fileContent = getFunConfig();

      urlJsonStr = fileContent;
      long start = System.currentTimeMillis();
      closeTimeJsonStr = config.file.util.ConfigFiles.Reader.readAssetFile(mCloseTimeName);
      long end = System.currentTimeMillis();
      Log.i("HearingJuice", "closeTimeJsonStr 获取时间 = " + (end - start));

      mConfigObject = new JSONObject(urlJsonStr);
      mChooseObject = mConfigObject.optJSONObject("functionChooseList");
      mErrorConfigObject = new JSONObject(
          config.file.util.ConfigFiles.Reader.readLocalizedFile(mErrorFileName));
    } catch (Exception e) {
      mConfigObject = new JSONObject();
      mChooseObject = new JSONObject();
      mErrorConfigObject = new JSONObject();
    }
  }

  //通取获取加载错误文件  getErrorConfigObject
  public JSONObject getErrorConfigObject() {
    return mErrorConfigObject;
  }

  /**
   * Re-reads only the localized error file. getString needs no reload because it chooses the zh_TW
   * dictionary at call time.
   */
  public void changeLanguage() {
    try {
      mErrorConfigObject = new JSONObject(
          config.file.util.ConfigFiles.Reader.readLocalizedFile(mErrorFileName));
    } catch (Exception e) {
      mErrorConfigObject = new JSONObject();
    }
  }
  //首页功能配置项
  public int homeFucType() {
    // The default 1 applies only when the HomeFuction entry is missing. An entry without an int
    // title gives 0 through optInt.
    int title = 1;
    if (mChooseObject != null && mChooseObject.optJSONObject("HomeFuction") != null) {
      title = mChooseObject.optJSONObject("HomeFuction").optInt("title");
    }
    return title;
  }

  //获取是否开新手引导功能
  public boolean hasUserGuideFunction() {
    // Every switch getter follows this pattern: a null mChooseObject or a missing entry yields the
    // default, and otherwise the result is whether title equals 1. For example,
    // {"hasUserGuide":{"title":0}} turns this off.
    boolean hasUserGuideFunction = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("hasUserGuide") != null) {
      hasUserGuideFunction = mChooseObject.optJSONObject("hasUserGuide").optInt("title") == 1;
    }
    return hasUserGuideFunction;
  }

  //获取是否开分享功能
  public boolean hasShare() {
    boolean hasShare = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("hasShare") != null) {
      hasShare = mChooseObject.optJSONObject("hasShare").optInt("title") == 1;
    }
    return hasShare;
  }

  //是否开启首页行情跑马灯
  public boolean hasHomeQuote() {
    boolean hasQuote = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("homeQuoteFunction") != null) {
      hasQuote = mChooseObject.optJSONObject("homeQuoteFunction").optInt("title") == 1;
    }
    return hasQuote;
  }

  //是否开首页行情悬浮窗
  public boolean hasQuoteFloat() {
    boolean hasQuote = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("quoteFloatFunction") != null) {
      hasQuote = mChooseObject.optJSONObject("quoteFloatFunction").optInt("title") == 1;
    }
    return hasQuote;
  }

  //是否开注销功能
  public boolean hasCancelUser() {
    boolean hasQuote = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("cancelUserFunction") != null) {
      hasQuote = mChooseObject.optJSONObject("cancelUserFunction").optInt("title") == 1;
    }
    return hasQuote;
  }

  //是否开设备验证
  public boolean hasDeviceVerification() {
    boolean hasDevice = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("deviceVerificationFunction") != null) {
      hasDevice = mChooseObject.optJSONObject("deviceVerificationFunction").optInt("title") == 1;
    }
    return hasDevice;
  }

  public boolean hasDrawWait() {
    boolean hasDrawWait = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("drawWaitFunction") != null) {
      hasDrawWait = mChooseObject.optJSONObject("drawWaitFunction").optInt("title") == 1;
    }
    return hasDrawWait;
  }

  //是否开启隐藏虚拟币 0是隐藏,1是打开,默认是1
  public boolean hasHideXunibi() {
    boolean hasHideXunibi = true;
    if (mChooseObject != null && mChooseObject.optJSONObject("xunibi_actonly") != null) {
      hasHideXunibi = mChooseObject.optJSONObject("xunibi_actonly").optInt("title") == 1;
    }
    return hasHideXunibi;
  }

  //登录前   是否强制注册页面
  public boolean isForceRegister() {
    // From here on the switches default to false, so each stays off unless the config sets its
    // title to 1.
    boolean isForceRegister = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isForceRegister") != null) {
      isForceRegister = mChooseObject.optJSONObject("isForceRegister").optInt("title") == 1;
    }
    return isForceRegister;
  }

  //登录前   是否强制登录页面
  public boolean isForceLogin() {
    boolean isForceLogin = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isForceLogin") != null) {
      isForceLogin = mChooseObject.optJSONObject("isForceLogin").optInt("title") == 1;
    }
    return isForceLogin;
  }

  //开户页面用户协议默认勾选开关
  public boolean isDefaultRegisterChecked() {
    boolean isDefaultChecked = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isDefaultRegisterChecked") != null) {
      isDefaultChecked =
          mChooseObject.optJSONObject("isDefaultRegisterChecked").optInt("title") == 1;
    }
    return isDefaultChecked;
  }

  //获取我的钱包的标志
  public boolean isShowMeWalletFlag() {
    boolean hasMeMalletFlag = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isShowMeWalletFlag") != null) {
      hasMeMalletFlag = mChooseObject.optJSONObject("isShowMeWalletFlag").optInt("title") == 1;
    }
    return hasMeMalletFlag;
  }

  //获取USDT功能icon开关
  public boolean isShowUSDTIcon() {
    boolean icon = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isShowUSDTIcon") != null) {
      icon = mChooseObject.optJSONObject("isShowUSDTIcon").optInt("title") == 1;
    }
    return icon;
  }

  //首页转账设置开关
  public boolean isShowTransferSettingFlag() {
    boolean hasMeMalletFlag = false;
    if (mChooseObject != null && mChooseObject.optJSONObject("isShowTransferSettingFlag") != null) {
      hasMeMalletFlag =
          mChooseObject.optJSONObject("isShowTransferSettingFlag").optInt("title") == 1;
    }
    return hasMeMalletFlag;
  }

  //是否开启全球化
  public boolean isShowGlobal() {
    // optBoolean gives false when the key is absent, so the flag is on only when the config sets
    // it.
    try {
      if (mConfigObject == null) {
        return false;
      }
      return mConfigObject.optBoolean("isShowGlobal");
    } catch (Exception exception) {
      return false;
    }
  }

  //主端繁体模式
  public boolean isMainGlobal() {
    try {
      if (mConfigObject == null) {
        return false;
      }
      return mConfigObject.optBoolean("isMainGlobal");
    } catch (Exception exception) {
      return false;
    }
  }

  //新号组爬虫价格
  public String getAccountGroupPrice() {
    // isNull is true for a missing key or a JSON null, and either returns the built-in default; an
    // empty string in the config is returned as is. The string getters below follow the same rule.
    if (mConfigObject != null && !mConfigObject.isNull("accountGroupPrice")) {
      return mConfigObject.optString("accountGroupPrice");
    }
    return "$10000;10%;20%;100;2000;20000";
  }

  //新号码组列表
  public String getSelfList() {
    if (mConfigObject != null && !mConfigObject.isNull("selfCodeList")) {
      return mConfigObject.optString("selfCodeList");
    }
    return "3617588,3420980,3486516";
  }

  //左侧栏开户送的文案
  public String getAccountTips() {
    if (mConfigObject != null && !mConfigObject.isNull("myAccountTips")) {
      return mConfigObject.optString("myAccountTips");
    }
    return "50元红包已到账，现在去试试交易吧";
  }

  //左侧栏开户送的文案 title1
  public String getAccountTitle1() {
    if (mConfigObject != null && !mConfigObject.isNull("myAccountTitle")) {
      return mConfigObject.optString("myAccountTitle");
    }
    return "开户立即领取50元红包;首次存款可领$11000";
  }

  //左侧栏开户送的文案 title2
  public String getAccountTitle2() {
    if (mConfigObject != null && !mConfigObject.isNull("myAccountTitle2")) {
      return mConfigObject.optString("myAccountTitle2");
    }
    return "邀请好友享双重好礼";
  }

  //获取国际化资源
  public String getString(String name) {
    // For zh_TW, the "strings-zh-rTW" dictionary wins only when it contains the name. Otherwise
    // the lookup uses "strings", which returns "" when either the dictionary or the key is
    // missing.
    if ("zh_TW".equals(GTConfig.instance().getLanguage())) {
      JSONObject dictionary = mConfigObject.optJSONObject("strings-zh-rTW");
      if (dictionary != null && dictionary.has(name)) {
        return dictionary.optString(name);
      }
      //fallback to default
    }
    JSONObject dictionary = mConfigObject.optJSONObject("strings");
    if (dictionary == null) {
      return "";
    }
    return dictionary.optString(name);
  }

  //agCode
  public String getAgCode() {
    try {
      if (mConfigObject == null) {
        return "";
      }
      String agCode = "";
      // The has() guard keeps a missing key at the initial empty string.
      if (mConfigObject.has("agCode")) {
        agCode = mConfigObject.optString("agCode");
      }
      return agCode;
    } catch (Exception exception) {
      return "";
    }
  }

  /**
   * 获取验证码类型
   */
  public String getCaptchaType() {
    // Both branches do the same lookup. getOrDefault requires API 24 (N), so older devices use get
    // with a null check. Example: "slide" returns the value mapped to "slide", while "abc" or a
    // missing key returns "txt".
    if (mConfigObject != null && !mConfigObject.isNull("captchaType")) {
      String captchaTypeName = mConfigObject.optString("captchaType");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return CAPTCHA_TYPE_MAP.getOrDefault(captchaTypeName, "txt");
      } else {
        String type = CAPTCHA_TYPE_MAP.get(captchaTypeName);
        return null == type ? "txt" : type;
      }
    }

    return "txt";
  }
}
