/*
 * Keeps the app's global settings and login state. One shared GTConfig object holds the in-memory
 * session in public fields and reads and writes a system SharedPreferences file named GTS2, plus a
 * per-user file whose name is GTS2 followed by the current user name. instance() creates the
 * object if needed and loads the system file through readPreference before returning it, so
 * methods that use mSysPreferences depend on being reached after that load. Past login names are
 * stored as one comma-joined string under NameList and trimmed to a bounded size; the per-user
 * file of any name that drops off is cleared. Many keys are built by joining the current phone,
 * user name or an id to a base key, so those fields must be set before the matching get or set is
 * called.
 */
package com.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Environment;
import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import kt.com.base.common.EnumUtil;

import rifle.country.sacred.CarTouch.MemoryCache;
import app.data.user.session.UserSession;
import app.push.jpush.alias.TagAliasHelper;
import app.util.common.collection.CollectionUtil;
import app.log.core.Logger;

/**
 * 获取全局配置类
 *
 */
@SuppressWarnings("unused")
public class GTConfig {

    /**
     * Name of the system preferences file, and also the prefix of each per-user file:
     * readUserPreference and clearUserSharedPreferences both open PREFERENCE_NAME + userName, so
     * the two must stay in step.
     */
    public static final String PREFERENCE_NAME = "GTS2";
    public static final String GET_CLICK_DEPOSIT_WITHDRAW = "userClickDepositOrWithdraw";
    public static final String KF5COUNT = "KF5UnReadNum";                  //控制新消息的标识key
    public static final String WAITDEAL = "10035";                         //控制此条消息是否弹出但是表示为等待处理  不弹框
    public static final String SYSTEM_ERROR = "10036";                     //系统提示
    public static final String GETUUID = "getuuid";                        //获取uuid
    public static final String GETQUOTETYPE = "getquotetype";               //设置报价模式
    public static final String TOTALCOUNT = "totalCount";                  //款控制 判断红点

    public static final String GET_HAS_DEMO_STAUTS = "get_has_demo_stauts";//判断是否是满意度模拟账号帮助页
    public static final String HAS_CLOSE_TRANSFER = "hasCloseTransfer";//是否已关闭过划转提示

    public static final String GET_MOBI_C_ID = "mobi_cid";  //手机登录mobi_camp_id

    public static final String GET_MOBI_TOKEN = "mobitoken";  //手机登录access_token
    public static final String GET_MOBI_PHONE = "mobiPhone";  //手机登录phone
    public static final String GET_SAVE_LOGIN_PHONE = "get_save_login_phone";//记录当前登陆手机号
    /**
     * Read by getUserProtocolStatus. When nothing is stored, that getter falls back to "0"
     * followed by the current session item's Name.
     */
    public static final String GET_USER_PROTOCOL_STATUS = "userProtocolStatus";

    public static final String PREF_ORDER_NOTICE_SOUND = "pendingOrderNoticeSoundOnisopen";
    public static final String PREF_ORDER_NOTICE_SHAKE = "pendingOrderNoticeVibratorOnisopen";
    public static final String PREF_KEEP_SCREEN = "keepscreenonopen";
    public static final String PREF_BIG_QUOTE = "priceFontBig";
    /**
     * Holds the value written by saveConfigVersion and read by getConfigVersion; a null or empty
     * version is stored as an empty string.
     */
    public static final String PREF_CONFIG_VERSION = "ConfigVersion";
    public static final String PREF_CONFIG_ADDRESS_VERSION = "ConfigAddressVersion";
    /**
     * 语言
     */
    public static final String PREF_LANGUAGE = "Language";

    /**
     * 记住密码
     */
    public static final String PREF_REMEMBER_PASSWORD = "RememberPw";

    /**
     * 最后登录账户名字
     */
    public static final String PREF_LAST_LOGIN_NAME = "LoginName";

    public static final String COLLECTION_TIME = "collectionTime";
    public static final String COLLECTION_TYPE = "collectionType";
    public static final String SAVE_RISK_PRODUCT = "save_risk_product";
    public static final String SAVE_RISK_QUOTE = "save_risk_quote";

    /**
     * 已登录账户名列表
     */
    public static final String PREF_LOGIN_NAME_LIST = "NameList";

    /**
     * 最后登录账户类型
     */
    public static final String PREF_LAST_LOGIN_TYPE = "AccType";

    /**
     * 本地地址首次登陆
     */
    public static final String PREF_LOCAL_FIRST_LOGIN = "_localFirstLogin";

    /**
     * 订单小数点位数
     */
    public static final String PREF_POINT_GUIDE = "PointGuide";

    /**
     * 首次昵称和头像完善提示班级
     */
    public static final String USER_ADD_SELF = "userAddSelf";

    public static final String PREF_IS_SHOW_REAL_DEPOSIT = "isShowRealDeposit ";//真实账户充值红包

    /**
     * 默认语言
     */
    public static String DEFAULT_LANGUAGE = "zh_CN";

    /**
     * 默认交易手数上次数据缓存
     */
    public static final String DEFAULT_TRADE_CODEID = "defaultTradeCodeId";

    /**
     * 默认交易手数市场数据缓存前序 需要缓存的标记value
     */
    public static final String DEFAULT_TRADE_LOT_MARKER = "defaultTradeLotMarket";

    /**
     * 默认交易手数上限数据缓存前序 需要缓存的上限value
     */
    public static final String DEFAULT_TRADE_LOT_LIMIT = "defaultTradeLotLimit";

    /**
     * 设备标识类型
     */
    public static final String DEVICES_ID_TYPE = "devicesIdType";

    /**
     * 移动点击qq客服
     */
    public static final String INTENT_QQ = "mqqwpa://im/chat?chat_type=wpa&uin=00000000&version=1";

    /**
     * 颜色方案配置
     */
    public static final String PREF_COLOR_CONFIG = "ColorConfig";

    /**
     * Fallback colour scheme: savePrefColorConfig stores it in place of a null or empty value, and
     * getPrefColorConfig returns it when nothing is stored.
     */
    public static final String COLOR_RED_RISE = "redGreen";//红涨绿跌
    public static final String COLOR_GREEN_RISE = "greenRed";//绿涨红跌
    public static final int VERIFIED_INFO = 10;//已认证
    /**
     * Upper bound for the stored login-name list. loginanmeArrayToConcateString uses it to work
     * out how many of the oldest names to drop before the new name is added.
     */
    public static final int MAX_LOGIN_LIST_SIZE = 10;//保存缓存list大小
    /**
     * Set as DEFAULT_LANGUAGE by readPreference whenever the device locale's language is anything
     * other than exactly "tw".
     */
    public static final String LANG_ZH_CN = "zh_CN";
    public static final String LANG_EN = "en";
    /**
     * Set as DEFAULT_LANGUAGE by readPreference only when the device locale's language equals
     * "tw".
     */
    public static final String LANG_ZH_TW = "zh_TW";

    /**
     * 账户类型
     */
    public static final int ACC_TYPE_GUEST = 0;
    /**
     * Selects the "real" suffix in getLoginList(int), getPhoneLoginInfo, savePhoneLoginInfo and
     * getLoginName; any other account type takes the "demo" path. It is also the default returned
     * by getLastPhoneLoginType.
     */
    public static final int ACC_TYPE_REAL = 1;//真实
    public static final int ACC_TYPE_DEMO = 2;//模拟
    public static final int ACC_TYPE_PHONE = 3;//手机
    public static final int ACC_TYPE_INFO_SUCCESS = 3;//已完善资料
    public static final String NEWS_TYPE_RECOMMEND = "0";
    public static final String PREF_REAL_ACCOUNT_LOGINED = "realAccountLogined";//是否已登录过真实账号
    public static final String PREF_PHONE_REAL_ACCOUNT = "PhoneRealAccount";//手机真实账户
    public static final String PREF_PHONE_DEMO_ACCOUNT = "PhoneDemoAccount";//手机模拟账户
    public static final String PREF_DEPOSIT_CRYPTO_GUIDE = "depositCryptoGuide";//是否可以入金


    /**
     * Used both as a SharedPreferences key and as the MemoryCache key in getQuoteFragmentPosition
     * and setQuoteFragmentPosition, so both stores hold the tab position under the same name.
     */
    public static final String QUOTE_FRAGMENT_POSITION = "Quote_Fragment_Position";//行情tab位置
    /**
     * 账号当前状态
     */
    public static final int ACCOUNT_GRADE_INACTIVATED = -1;//未激活
    public static final int ACCOUNT_GRADE_MINI = 0;//迷你账号
    public static final int ACCOUNT_GRADE_STANDARD = 1;//标准账号
    public static final int ACCOUNT_GRADE_VIP = 2;//VIP账号
    public static final int ACC_HAS_AUTH = 1;//已认证
    public static final int ACC_HAS_TRADE = 2;//已交易
    public static final int ACC_HAS_DEPOSIT = 3;//已充值
    /**
     * 行情指南
     */
    public static final String PREF_FINISH_NEW_USER = "finishNewUser";//新用户
    public static final String PREF_FINISH_OLD_USER = "finishOldUser";//老用户
    /**
     * 是否刚刚注册完成
     */
    public static final String USER_HAS_LOGIN = "userLogin";//当前用户是否刚刚进入MainActivity       点击策略弹框时使用
    public static final String PREF_TRANSFER_AUTO = "transferAuto";//划转提示
    public static final String PREF_TRANSFER_SETTING_GUIDE1 = "transferSettingGuide1";//划转提示设置之行情提示
    public static final String PREF_CHART_MENU_GUIDE = "ChartMenuGuide";//K线周期引导
    public static final String PREF_CHART_TRADE_GUIDE = "ChartTradeGuide";//K线交易引导
    public static final String PREF_QUOTE_GUIDE1 = "QuoteGuide1";//行情明细列表引导
    public static final String PREF_QUOTE_GUIDE2 = "QuoteGuide2";//行情！搜索添加图标引导
    public static final String PREF_QUOTE_GUIDE3 = "QuoteGuide3";//行情搜索界面引导
    public static final String PREF_POSITION_GUIDE = "PositionLayerGuide";//持仓界面引导
    public static final String PREF_HOME_MENU_GUIDE = "HomeMenuGuide";//首页界面引导
    public static final String PREF_MORE_MENU_GUIDE = "MoreMenuGuide";//更多界面引导
    public static final String PREF_MORE_POINT_GUIDE = "MorePointGuide";
    public static final String PREF_TO_DEMO_GUIDE = "ToDemoGuide";//模拟交易引导
    public static final String PREF_TO_REAL_GUIDE = "ToRealGuide";//真实交易引导
    public static final String PREF_TO_TRADE_GUIDE = "toTradeGuide";//跳交易
    public static final String PREF_TO_FLOAT_GUIDE = "toFloatGuide";//浮动盈亏界面指引
    public static final String PREF_TO_LEARN_GUIDE = "toLearnGuide";//跳转学习指引
    /**
     * Key of a comma-joined list of keys that saveOnceKey records and getOnceList splits back into
     * a list.
     */
    public static final String PREF_ONCE_LIST = "Once_List";//保存只操作一次的key
    //判限标记
    public static final String PREF_NEW_PRICE = "keepcurrentklineshow";// true 新价格 false 旧价格
    public static final String PREF_OPEN_LINE = "prefOpenLineShow";//true 最新 最高 最低 收盘线显示 false 隐藏
    public static final String PREF_ASSET_SHOW = "KeepAssetsshow";  //资金隐藏显示  true 默认密文显示 false 明文显示
    public static final String PREF_ASSET_TRADE_SHOW = "KeepAssetsTradeshow";
    public static final String PREF_LOSS_AND_PROFIT_LINE = "prefLossAndProfitLine";//true 止盈效损线显示 false 隐藏
    public static final String PREF_RISE_QUOTE = "riseQuote";   //绿涨红跌 true 绿涨红跌 false 红涨绿跌
    public static final String PREF_TO_WARN_DIALOG = "ToWarnDialog";//跳装都提示
    public static final String PREF_POSITION_PRODUCT_TYPE = "positionProductType"; //持仓跳产品
    public static final String PREF_HOLLOW_LINE = "keephollowklineshow"; //是否显示K线镂空
    /**
     * 待成交单通知
     */
    public static final String PREF_ORDER_TRADE = "pendingOrderNoticeTrade";
    public static final String PREF_ORDER_QUOTE = "pendingOrderNoticeQuote";
    public static final String PREF_ORDER_NEWS = "pendingOrderNoticeNews";
    //是否已读取 过期模拟用户 的对话框
    public static final String PREF_IS_READ_EXPIRE_PRODUCT = "isReadExpireProduct";
    public static final String PREF_ORDER_ONLIVE = "pendingOrderNoticeOnlive";
    /**
     * 匹配比例配置信息更新
     */
    public static final String PREF_MAIN_VICE_SCALE = "main_vice_scale";
    //查询一键平仓引导页
    public static final String PREF_OENKEY_CLOSE_CONFIRM = "OnekeyCloseConfirm";
    public static final String PREF_OENKEY_CLOSE_GUIDE = "OnekeyCloseGuide";
    //查询划转引导页
    public static final String PREF_UT_WALLET_GUIDE = "UtWalletGuide";
    //设备当前账号是否已在其他地方登录过
    public static final String PREF_DEVICE_LOGIN_FINISH = "DeviceLoginFinish";

    /**
     * 默认账号状态标识
     */
    public static final String PREF_FINISH_DEMO_TRADE = "finishDemoTrade";
    /**
     * 真实账号标识
     */
    public static final String PREF_FINISH_QQ_TRADE = "finishQQTrade";
    /**
     * 首次登录新用户提示填写昵称
     */
    public static final String PREF_FINISH_ADD_SELF = "finishAddSelf";//未处理,首页引导
    /**
     * 首次登录新用户提示填写生日（性别 的日历框
     */
    public static final String PREF_FINISH_ADD_WARN = "finishAddWarn";//未处理,首页引导
    //首次进入app
    public static final String PREF_USER_FIRST_START = "userFirstStart";
    //羽毛球，获取羽毛球记录长按提示
    public static final String PREF_USER_FIRSTPRIVATE = "userfirstPrivate";
    /**
     * 每天点击交易员图标的状态
     */
    public static final String PREF_USER_HELP = "userfirst";

    /**
     * 是否自动登录
     */
    public static final String PREF_AUTO_LOGIN = "openAutoLoginisopen2";

    // 游戏频道中奖游戏知否关闭 这块进入提示  关闭为“true” 开启为"false"
    public static final String IS_SHOW_TIMER_TRADE_COUPON = "is_show_timer_trade_coupon";
    /**
     * 激活优惠券红点控制
     */
    public static final String IS_SHOW_DIALOG_GO_DEPOSIT = "is_show_dialog_go_deposit";
    public static final String IS_SHOW_DIALOG_EDIT_INFO = "is_show_dialog_edit_info";
    public static final String IS_SHOW_DIALOG_DEMO_OPEN_ACCOUNT = "is_show_dialog_demo_open_account";
    public static final String IS_SHOW_DIALOG_DEPOSIT = "is_show_dialog_deposit";
    public static final String IS_SHOW_DIALOG_TASK_CENTER = "is_show_dialog_task_center";
    public static final String USER_CLOSE_OUT_TRADE_DIALOG = "user_close_out_trade_dialog";
    public static final String USER_EXIT_LOGIN = "user_exit_login";

    /**
     * Read by hasLoggedDepositAccount, which treats a missing value as false.
     */
    public static final String PREF_LOGGED_DEPOSIT = "hasLoggedDepositAccount";

    /**
     * 优惠券
     */
    public static final String COUPON_CAN_USE = "can_use";
    public static final String COUPON_CANNOT_USE = "cannot_use";
    public static final String COUPON_UNUSED = "unused";
    public static final String COUPON_USED = "used";
    public static final String COUPON_EXPIRED = "expired";
    public static final String COUPON_TYPE_DEPOSIT = "deposit";
    public static final String COUPON_TYPE_TRADE = "trade";
    public static final String COUPON_DISCOUNT_METHOD_FIX = "fix";
    public static final String COUPON_DISCOUNT_METHOD_PERCENT = "percent";
    public static final String COUPON_DISCOUNT_TYPE_ADD = "add";
    public static final String COUPON_DISCOUNT_TYPE_DEDUCT = "deduct";

    /**
     * 半小时的分钟数（毫秒
     */
    public static final int THIRTY_MINUTES_IN_SECONDS = 30 * 60 * 1000;//半小时
    /**
     * Created eagerly when the class loads. The field is public and not final, so instance() still
     * checks it for null and rebuilds it if another caller has cleared it.
     */
    public static GTConfig mOwnConfig = new GTConfig();
    /**
     * Plain static flags. They are not stored in preferences, so they reset to false whenever the
     * process restarts.
     */
    public static boolean USER_CLICK_SUSPENSION;//点击了小窗
    public static boolean USER_CLICK_ACTIVITY_SUSPENSION;//点击了小窗
    public static boolean USER_CLICK_HOME_BOTTOM_KYC;//点击了首页底部kyc连接

    /**
     * Uses the runtime class name, so a subclass instance logs under its own name.
     */
    public final String TAG = this.getClass().getSimpleName();
    public boolean isLoadingAccountStatu = false;    //是否正在获取用户信息
    /**
     * Starts at the guest value from EnumUtil.AccountStatus until other code assigns the real
     * status.
     */
    public int accountStatus = EnumUtil.AccountStatus.GUEST.getValue(); //用户状态 具体查看后台enum类
    public boolean isHasAuth = false;   //是否已认证  1 已经认证，0 未认证
    public boolean mHasTrade = false;     //是否已交易 1 已交易，0 未交易
    public boolean mHasDeposit = false; //是否已充值 1 已充值，0 未充值
    public boolean isFromLogin = false;
    public boolean isChangeAccountLogin = false;

    /**
     * Changes how saveLoginType keys the account type (per name instead of one global key) and
     * makes updateLoginInfo match list entries against mCurLoginPhone instead of the given name.
     */
    public boolean isPhoneLogin = false;//判断是否是手机登录
    /**
     * Joined to several preference keys: it is the prefix in the default-trade methods and the
     * suffix in the ByPhone methods. While it is empty, those keys are just their base key, shared
     * by every user.
     */
    public String mCurLoginPhone = "";//当前手机登录号码
    public String mCurGroupName = "";//当前userName分组名(主账号)
    /**
     * Suffix of the per-user preferences file in readUserPreference, prefix of the donate key, and
     * the push alias and tag when it is non-empty and the account is not a guest.
     */
    public String mCurName = "";//当前userName(单真、模拟账户)
    public String mUserPwd = "";
    public String mCurRealName = "";//当前子账号

    public String mActivityTaskData = "";
    public int mLastAccountType = 0;//上次登录账户类型
    public boolean mHasKickOut = false;//是否有用户被踢登录
    public boolean hasNotify = false;
    public int mSortType = 0;//排序状态0:默认，1:降序，2:升序
    public boolean hasShowMain = false;
    public boolean hasNewVersion = false;
    public boolean hasPositionNoticeClose = false;//调仓推送没有处理完
    public boolean loadedAdsPop = false;//是否加载完首页广告
    public boolean loadedQuoteAdsPop = false;
    public boolean loadedTradeAdsPop = false;//是否加载完追单等图标广告
    public boolean loadedMeAdsPop = false;
    public boolean isSubscribed = false;//是否添加全部自选
    public boolean isUdeskMessage = false;//不提示红点
    public boolean mHasCloseDeposit = false;//是否已点击关闭充值提醒
    public String popTitle = "";
    public String popContent = "";
    public String popUrl = "";//非空时需要弹框
    public Typeface typefaceBold = null;//加载中易铭黑体常规
    public Typeface typefaceMedium = null;//加载中易铭黑体中等

    // 报价添加产品的子专区id
    public int quoteChildZone = -1;//跳产品需要添加子专区子品种需要设置成所跳品种子专区

    /**
     * mRootDirectory
     * 项目数据的根文件夹
     */
    public String mRootDirectory = "";

    /**
     * mSysPreferences
     * 系统内容初始化的SharedPreferences
     */
    public SharedPreferences mSysPreferences = null;

    /**
     * mUsrPreferences
     * 当前用户的SharedPreferences
     */
    public SharedPreferences mUsrPreferences = null;

    /**
     * readPreference sets it to ACC_TYPE_REAL. saveLoginType stores it, and it chooses the real or
     * demo branch in savePhoneLoginInfo and getLoginName.
     */
    public int mAccountType = 0;//当前登录账户类型    0未登录   1 真实  2 模拟


    /**
     * getConfig
     * 获取全局的静态配置类
     */
    public static GTConfig instance() {
        // Rebuilds the shared object only if the public field was set to null elsewhere; the log
        // line marks that case.
        if (mOwnConfig == null) {
            mOwnConfig = new GTConfig();
            Logger.i("新建GTConfig对象！");
        }
        // Loads the system preferences once, on first access. That load also runs the legacy
        // login-list merge and resets the account type to real, so later calls skip all of this
        // while mSysPreferences stays set.
        if (mOwnConfig.mSysPreferences == null) {
            mOwnConfig.readPreference(AppMain.getApp());
        }

        return mOwnConfig;
    }

    /**
     * deleteExternalDirectory
     * 根据路径删除指定的目录或文件，无论存在与否
     *
     * @param delFile 要删除的目录或文件
     * @return 删除成功返回 true，否则返回 false。
     */
    public static boolean deleteExternalDirectory(File delFile) {
        // Deletes the children before the directory itself, because File.delete fails on a
        // directory that is not empty. A plain file has no listing (listFiles returns null), so it
        // goes straight to the final delete.
        if (delFile.exists()) {
            File[] files = delFile.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteExternalDirectory(files[i]);
                    } else {
                        // The result of each child delete is ignored. A child that cannot be
                        // removed only shows up as a false result when the parent delete fails.
                        files[i].delete();
                    }
                }
            }
        }
        // Only this delete decides the return value; for a path that does not exist it returns
        // false.
        return (delFile.delete());
    }

    /**
     * getLogDirectory
     * 获取存放日志的目录。
     *
     * @return 日志文件夹。
     */
    public String getRootLogDirectory() {
        // Builds the path only. Unlike the root directory, the log folder is not created here.
        String logPath = getRootDirectory() + File.separator + "log";
        return logPath;
    }

    /**
     * getRootDirectory
     * 获取项目用户数据的根目录。
     *
     * @return 项目用户数据的根文件夹。
     */
    public String getRootDirectory() {
        // The root path is worked out once and cached in mRootDirectory. External app storage
        // under BuildConfig_.FILENAME is used when it is mounted and available; otherwise the
        // internal cache directory is used.
        if (mRootDirectory == null || "".equals(mRootDirectory)) {
            // 选择文件存储位置
            String state = Environment.getExternalStorageState();
            Logger.i(TAG, "externalStorageState=" + state);
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                File dir = AppMain.getApp().getExternalFilesDir(BuildConfig_.FILENAME);
                if (dir != null) {
                    if (!dir.exists()) {
                        // mkdir creates only the last path level; this relies on
                        // getExternalFilesDir returning a path whose parent already exists.
                        dir.mkdir();
                    }
                    mRootDirectory = dir.getAbsolutePath();
                } else {
                    mRootDirectory = AppMain.getApp().getCacheDir().getAbsolutePath();
                }
            } else {
                mRootDirectory = AppMain.getApp().getCacheDir().getAbsolutePath();
            }
        }

        // Runs on every call, not only the first, so a root folder removed after caching (for
        // example by deleteExternalDirectory) is recreated with mkdirs.
        File file = new File(mRootDirectory);
        if (!file.exists()) {
            file.mkdirs();
        }
        Logger.i("mRootDirectory = " + mRootDirectory + ";" + new File(mRootDirectory).exists());

        return mRootDirectory;
    }


    /*
     * 获取之前已登录的列表
     */
    public ArrayList<String> getLoginList() {
        // A missing or empty value leaves loginArray null, and that null is passed to
        // CollectionUtil.toArrayList. Names come back in stored order, oldest first.
        String nameString = mSysPreferences.getString(PREF_LOGIN_NAME_LIST, null);
        String[] loginArray = null;
        if (nameString != null && !"".equals(nameString)) {
            loginArray = nameString.split(",");
        }
        return CollectionUtil.toArrayList(loginArray);
    }

    /*
     * 判断全模拟登录名字列表是否存在
     * 兼容以前版本 的模拟登陆数据
     */
    public void setLoginList() {
        // Merges the older separate demo and real name lists into NameList, demo names first. For
        // example, demo "a,b" and real "c" with an empty NameList give "a,b,c".
        StringBuilder contents = new StringBuilder();
        String loginReal = mSysPreferences.getString(PREF_LOGIN_NAME_LIST + "real", null);
        String loginDemo = mSysPreferences.getString(PREF_LOGIN_NAME_LIST + "demo", null);
        if (loginDemo != null && !"".equals(loginDemo)) {
            contents.append(loginDemo).append(",");
        }
        if (loginReal != null && !"".equals(loginReal)) {
            contents.append(loginReal);
        }
        String nameString = mSysPreferences.getString(PREF_LOGIN_NAME_LIST, null);
        if (nameString != null && !"".equals(nameString)) {
            contents.append(nameString);
        }
        String result = contents.toString();
        // The legacy keys are blanked in the same edit that writes the merged list, so the merge
        // happens once. Later calls only rewrite NameList with its own value.
        if (result != null && !"".equals(result)) {
            SharedPreferences.Editor editor = mSysPreferences.edit();
            editor.putString(PREF_LOGIN_NAME_LIST + "real", "");
            editor.putString(PREF_LOGIN_NAME_LIST + "demo", "");
            editor.putString(PREF_LOGIN_NAME_LIST, result);
            editor.apply();
        }

    }

    /**
     * 获取之前已登录的列表
     */
    public ArrayList<String> getLoginList(int accountType) {
        // Reads the legacy per-type lists. Once setLoginList has blanked them, the stored value is
        // empty and loginArray stays null.
        String nameString;
        if (accountType == ACC_TYPE_REAL) {
            nameString = mSysPreferences.getString(PREF_LOGIN_NAME_LIST + "real", null);
        } else {
            nameString = mSysPreferences.getString(PREF_LOGIN_NAME_LIST + "demo", null);
        }
        String[] loginArray = null;
        if (nameString != null && !"".equals(nameString)) {
            loginArray = nameString.split(",");
        }
        return CollectionUtil.toArrayList(loginArray);
    }

    /**
     * 执行后重新设置缓存登录列表
     */
    public void updateLoginList(String name, ArrayList<String> loginList) {
        // A null list does nothing. Otherwise the list passed in is stored exactly as given; this
        // method does not remove name from it itself.
        if (loginList != null) {
            // Clears the last-login name when the entry being handled is the current one, so
            // getLoginName stops returning it.
            if (name.equals(getLoginName())) {
                saveLoginName("", "");
            }
            String list = "";
            for (int i = 0; i < loginList.size(); i++) {
                String loginInfo = loginList.get(i);
                // A null or empty entry stops the method before anything is written to NameList,
                // although the saveLoginName call above may already have run.
                if (loginInfo == null || "".equals(loginInfo)) {
                    return;
                }
                if (i == 0) {
                    list = loginInfo;
                } else {
                    list += "," + loginInfo;
                }
            }
            SharedPreferences.Editor editor = mSysPreferences.edit();
            editor.putString(PREF_LOGIN_NAME_LIST, list);
            // The key equal to the login name holds that account's stored password (see
            // saveLoginName), so this blanks it.
            editor.putString(name, "");
            editor.apply();
        }

    }

    /*
     * 登录用户的名字转换成用","连接的字符串（先进先出删除最老的
     */
    private String loginanmeArrayToConcateString(String loginName) {
        // Keeps at most MAX_LOGIN_LIST_SIZE names. The first offSet entries are the oldest and are
        // dropped (their per-user files cleared), and the new name goes last. For example, with
        // ten stored names a to j and login k: offSet = 10 + 1 - 10 = 1, a is cleared, and the
        // result is "b,...,j,k".
        ArrayList<String> loginList = getLoginList();

        if (loginList == null) {
            return loginName;
        }
        int offSet = loginList.size() + 1 - MAX_LOGIN_LIST_SIZE;

        int index = 0;
        boolean isHasName = false;
        String contactString = "";
        for (String name : loginList) {
            if (index < offSet) {
                if (name.equals(loginName)) {
                    contactString += name + ",";
                    // When the current name sits in the part that would be dropped, it is kept and
                    // offSet grows by one, so one more old entry takes its place in the drop
                    // range.
                    offSet++;
                } else {
                    clearUserSharedPreferences(name);
                }

            } else {
                if (name.equals(loginName)) {
                    isHasName = true;
                }
                // Every kept name gets a trailing comma. If the new name was already in the list,
                // the result ends with a comma, which String.split in getLoginList drops.
                contactString += name + ",";
            }
            index++;
        }

        if (!isHasName) {
            contactString += loginName;
        }

        return contactString;
    }

    /**
     * 保存到登录信息
     *
     * @param loginName 登录名
     * @param pwd       登录密码
     */
    public void saveLoginInfo(String loginName, String pwd) {
        // Null or empty names are ignored, so no blank entry enters the list.
        if (loginName == null || loginName.isEmpty()) {
            return;
        }
        // Stores the last-login name, the password (subject to the remember flag) and the login
        // type before the list is rebuilt.
        saveLoginName(loginName, pwd);
        String contactString = loginanmeArrayToConcateString(loginName);

        SharedPreferences.Editor editor = mSysPreferences.edit();
        Logger.e("accounttype = " + getAccountType() + ", " + contactString);
        editor.putString(PREF_LOGIN_NAME_LIST, contactString);
        editor.apply();
        getLoginList();

    }

    /**
     * Keys join the name and an account-type suffix; a type other than ACC_TYPE_REAL reads the
     * demo key. An empty string comes back when nothing is stored.
     */
    public String getPhoneLoginInfo(String loginName, int accountType) {
        if (accountType == ACC_TYPE_REAL) {
            return mSysPreferences.getString(loginName + PREF_PHONE_REAL_ACCOUNT, "");
        } else {
            return mSysPreferences.getString(loginName + PREF_PHONE_DEMO_ACCOUNT, "");
        }
    }

    /**
     * Picks the real or demo key from the current mAccountType, not from any argument, so the
     * account type must be set before calling.
     */
    public void savePhoneLoginInfo(String loginName, String pwd) {

        SharedPreferences.Editor editor = mSysPreferences.edit();
        if (getAccountType() == ACC_TYPE_REAL) {
            editor.putString(loginName + PREF_PHONE_REAL_ACCOUNT, pwd);
        } else {
            editor.putString(loginName + PREF_PHONE_DEMO_ACCOUNT, pwd);
        }

        editor.apply();
    }

    /**
     * 获取当前登录名字名
     */
    public String getLoginName() {
        // Falls back to the legacy keys "LoginNamereal" or "LoginNamedemo", chosen by
        // mAccountType, when the shared last-login key is empty.
        String loginName = mSysPreferences.getString(PREF_LAST_LOGIN_NAME, "");
        if ("".equals(loginName)) {
            if (getAccountType() == ACC_TYPE_REAL) {
                loginName = mSysPreferences.getString("LoginName" + "real", "");
            } else {
                loginName = mSysPreferences.getString("LoginName" + "demo", "");
            }
        }
        return loginName;
    }

    /**
     * 获取当前手机登录token
     */
    public String getMobiLoginToken() {
        return mSysPreferences.getString(GET_MOBI_TOKEN, "");
    }

    public void setMobiLoginToken(String careteToken) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_MOBI_TOKEN, careteToken);
        editor.apply();
    }

    /**
     * 获取当前手机登录cid
     */
    public String getMobiLoginCid() {
        return mSysPreferences.getString(GET_MOBI_C_ID, "");
    }

    public void setMobiLoginCid(String careteToken) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_MOBI_C_ID, careteToken);
        editor.apply();
    }

    /**
     * 获取 用户确认免责协议标识
     */
    public String getUserProtocolStatus() {
        return mSysPreferences.getString(GET_USER_PROTOCOL_STATUS,
                "0" + UserSession.getInstance().currentItem.getString("Name"));
    }

    public void setUserProtocolStatus(String protocolCode) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_USER_PROTOCOL_STATUS, protocolCode);
        editor.apply();
    }

    /**
     * 获取  实盘演示账户用户点击充值或者提现的标记位
     */
    public String getClickDepositOrWithdraw() {
        // The default includes the current phone, so a missing value reads as "0" followed by that
        // phone.
        String status = mSysPreferences.getString(GET_CLICK_DEPOSIT_WITHDRAW, "0" + instance().mCurLoginPhone);
        return status;
    }

    /**
     * 设置  实盘演示账户用户点击充值或者提现的标记位
     */
    public void setClickDepositOrWithdraw(String clickKey) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_CLICK_DEPOSIT_WITHDRAW, clickKey);
        editor.apply();
    }

    /**
     * 获取当前手机登录手机号
     */
    public String getMobiLoginPhone() {
        return mSysPreferences.getString(GET_MOBI_PHONE, "");
    }

    public void setMobiLoginPhone(String phone) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_MOBI_PHONE, phone);
        editor.apply();
    }

    /**
     * The password is stored under a key equal to the login name itself. When remember-password is
     * off, an empty string is written instead, which clears any earlier password.
     */
    public void saveLoginName(String loginName, String pwd) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_LAST_LOGIN_NAME, loginName);
        if (isRememberPassword()) {
            editor.putString(loginName, pwd);
        } else {
            editor.putString(loginName, "");
        }
        editor.apply();
        // Records mAccountType for this login, so the account type should already be set.
        saveLoginType(loginName);
    }

    /**
     * Same as the two-argument form except that the password key is left unchanged.
     */
    public void saveLoginName(String loginName) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_LAST_LOGIN_NAME, loginName);
        editor.apply();
        saveLoginType(loginName);
    }

    /**
     * 更新既定账号的户名登录信息
     */
    public void updateLoginInfo(String loginName, String pwd, int type) {
        // Updates the password only for an account that is already in the login list. Names not in
        // the list are ignored, and an empty entry ends the search.
        ArrayList<String> loginList = getLoginList();
        if (loginList != null) {
            for (int i = 0; i < loginList.size(); i++) {
                String name = loginList.get(i);
                if (name == null || "".equals(name)) {
                    return;
                }
                String newName = "";
                // For phone login the match is made against mCurLoginPhone and loginName is not
                // used. If the phone is empty, every entry is skipped and nothing is saved.
                if (isPhoneLogin) {
                    if ("".equals(mCurLoginPhone)) {
                        continue;
                    } else {
                        newName = mCurLoginPhone;
                    }
                } else {
                    newName = loginName;
                }

                if (name.equals(newName)) {
                    saveLoginName(newName, pwd);
                    return;
                }
            }
        }

    }

    /**
     * 获取指定账号名字的登录密码
     */
    public String getLoginPass(int accoutType, String loginName) {
        // Tries the plain name key first, then the legacy "real" and "demo" suffixed keys, and
        // returns an empty string if all three are empty.
        String pass = mSysPreferences.getString(loginName, "");
        if ("".equals(pass)) {
            pass = mSysPreferences.getString(loginName + "real", "");
        }
        if ("".equals(pass)) {
            pass = mSysPreferences.getString(loginName + "demo", "");
        }
        return pass;
    }

    /*
     * 获取指定名字的帐号登录密码
     */
    public String getLoginPass(String userName) {
        String pass = mSysPreferences.getString(userName, "");
        if ("".equals(pass)) {
            pass = mSysPreferences.getString(userName + "real", "");
        }

        if ("".equals(pass)) {
            pass = mSysPreferences.getString(userName + "demo", "");
        }

        return pass;
    }

    public boolean isRememberPassword() {
        // Defaults to true, so passwords are kept until savePasswordFlag(false) is called.
        return mSysPreferences.getBoolean(PREF_REMEMBER_PASSWORD, true);
    }


    /*
     * 记住密码
     */
    public void savePasswordFlag(boolean isRemember) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putBoolean(PREF_REMEMBER_PASSWORD, isRemember);
        editor.apply();

    }

    /**
     * Blanks the stored password of every listed account except loginName. Each entry gets its own
     * editor and apply.
     */
    public void clearPassword(String loginName) {
        ArrayList<String> loginList = getLoginList();
        if (loginList == null || loginList.size() < 1) {
            return;
        }
        //更新
        for (int i = 0; i < loginList.size(); i++) {
            if (!loginName.equals(loginList.get(i))) {
                SharedPreferences.Editor editor = mSysPreferences.edit();
                editor.putString(loginList.get(i), "");
                editor.apply();
            }
        }
    }

    /**
     * 保存用户账号类型
     */
    public void saveLoginType(String loginName) {
        // Phone logins keep a type per name (read back by getLastPhoneLoginType); other logins
        // share the single AccType key.
        SharedPreferences.Editor editor = mSysPreferences.edit();
        if (isPhoneLogin) {
            editor.putInt(loginName + PREF_LAST_LOGIN_TYPE, mAccountType);
        } else {
            editor.putInt(PREF_LAST_LOGIN_TYPE, mAccountType);
        }

        editor.apply();
    }

    /**
     * 保存登录用户的错误信息
     */
    public void savaloginUploadErrinfo(String info) {
        // Uses the same literal "LoginInfo" key that removeloginInfo deletes.
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString("LoginInfo", info);
        editor.apply();
    }

    /**
     * 移除登入错误信息
     */
    public void removeloginInfo() {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.remove("LoginInfo");
        editor.apply();
    }

    /*
     * 获取下单范围的设置.
     */
    public String getProductRange(int marketID, String current) {
        // Needs readUserPreference to have run first; until then the caller's current value is
        // returned. The key joins the market id and "CurRangePoint", for example market 5 gives
        // "5CurRangePoint". An empty stored value also falls back to current.
        if (null != mUsrPreferences) {
            String pair = marketID + "CurRangePoint";
            String result = mUsrPreferences.getString(pair, current);
            if (result.length() < 1) {
                return current;
            }
            return result;
        }
        return current;
    }

    public void saveProductOrderRange(int marketID, String range) {
        // Does nothing when the user preferences have not been loaded, so the range is not saved
        // at all in that case.
        if (null != mUsrPreferences) {
            SharedPreferences.Editor editor = mUsrPreferences.edit();
            editor.putString(marketID + "CurRangePoint", range);
            editor.apply();
        }
    }

    /**
     * 当前登录账户类型   0未登录  1真实  2模拟
     */
    public int getAccountType() {
        return mAccountType;
    }

    /**
     * 设置当前登录账户类型   0未登录  1真实  2模拟
     */
    public void setAccountType(int mAccountType) {
        Logger.i(TAG, "setAccountType=" + mAccountType);
        this.mAccountType = mAccountType;
    }


    /*
     * 获取指定手机号上次登录的账户类型
     */
    public int getLastPhoneLoginType(String userName) {
        // Returns ACC_TYPE_REAL for a name that has no stored type.
        return mSysPreferences.getInt(userName + PREF_LAST_LOGIN_TYPE, ACC_TYPE_REAL);
    }

    /**
     * 读取并主要配置
     *
     * @param context 上下文
     */
    public SharedPreferences readPreference(Context context) {
        // 系统配置
        mSysPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The legacy list merge runs before any other read of the login list.
        setLoginList();
        getLoginList();
        // Only an exact "tw" language code selects the traditional Chinese default; every other
        // locale selects simplified Chinese. This only changes DEFAULT_LANGUAGE, which getLanguage
        // uses when no language is stored.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language.equals("tw")) {
            DEFAULT_LANGUAGE = LANG_ZH_TW;
        } else {
            DEFAULT_LANGUAGE = LANG_ZH_CN;
        }
        // Each load resets the current account type to real, overwriting any earlier value in
        // memory.
        setAccountType(ACC_TYPE_REAL);
        return mSysPreferences;
    }

    /**
     * 读取用户配置文件
     */
    public SharedPreferences readUserPreference() {

        // With no current user name this opens the system file GTS2 itself, so per-user keys then
        // share the system file.
        if (mCurName == null || mCurName.isEmpty()) {
            mUsrPreferences = AppMain.getApp().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        } else {
            mUsrPreferences = AppMain.getApp().getSharedPreferences(PREFERENCE_NAME + mCurName, Context.MODE_PRIVATE);
        }
        return mUsrPreferences;
    }

    /*
     * 获取当前语言
     */
    public String getLanguage() {
        // Before preferences are loaded, returns the default chosen by readPreference; after
        // loading, any saved language wins over it.
        if (null != mSysPreferences) {
            return mSysPreferences.getString(PREF_LANGUAGE, GTConfig.DEFAULT_LANGUAGE);
        }
        return GTConfig.DEFAULT_LANGUAGE;
    }

    /*
     * 保存当前语言
     */
    public void saveLanguage(String languge) {
        // Null or empty input stores the current default language instead of a blank value.
        if (languge == null || languge.isEmpty()) {
            languge = GTConfig.DEFAULT_LANGUAGE;
        }
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_LANGUAGE, languge);
        editor.apply();
    }

    /*
     * 根据配置进行语言配置
     */
    public void configureLanguage(Context pContext) {
        // Splits the saved code on "_": "zh_CN" becomes Locale("zh", "CN"), and "en" becomes
        // Locale("en"). It then sets the JVM default locale and updates the given context's
        // resources with a new Configuration that carries only that locale.
        String languge = getLanguage();
        Logger.e("configureLanguage languge :: " + languge);
        if (null != languge && !languge.isEmpty()) {
            Locale locale;
            String[] languages = languge.split("_");
            if (2 <= languages.length) {
                locale = new Locale(languages[0], languages[1]);
            } else {
                locale = new Locale(languages[0]);
            }
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            pContext.getResources()
                    .updateConfiguration(config, null);
        }
    }

    /*
     * 保存颜色方案
     */
    public void savePrefColorConfig(String prefColorConfig) {
        if (prefColorConfig == null || prefColorConfig.isEmpty()) {
            prefColorConfig = COLOR_RED_RISE;
        }
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_COLOR_CONFIG, prefColorConfig);
        editor.apply();
    }


    /*
     * 获取配色方案
     */
    public String getPrefColorConfig() {
        if (null != mSysPreferences) {
            return mSysPreferences.getString(PREF_COLOR_CONFIG, COLOR_RED_RISE);
        }
        return COLOR_RED_RISE;
    }




    /*//////////////////////////////默认交易手数缓存避免每切换一次界面重新设置一次手数////////////////////////////////*/

    /**
     * 获取默认手数交易codeId
     */
    public int getDefualtTradeId() {
        // The key is the current phone followed by "defaultTradeCodeId"; 0 is returned when
        // nothing has been set for that phone.
        int defaultId = mSysPreferences.getInt(mCurLoginPhone + DEFAULT_TRADE_CODEID, 0);//默认值为零
        return defaultId;
    }

    /**
     * 设置一件交易默认手数的产品codeId缓存
     *
     * @param defaultId 默认id
     */
    public void setDefualtTradeId(int defaultId) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putInt(mCurLoginPhone + DEFAULT_TRADE_CODEID, defaultId);
        editor.apply();
    }

    /**
     * 获取默认手数交易市场标记
     */
    public String getDefualtTradeLotMarket(int tradeId, String currencyType) {
        // The key joins the phone, the marker base key and the trade id, for example phone P and
        // id 12 give "PdefaultTradeLotMarket12". The caller's value is returned when nothing is
        // stored.
        String type = mSysPreferences.getString(mCurLoginPhone + DEFAULT_TRADE_LOT_MARKER + tradeId, currencyType);
        return type;
    }

    /**
     * 设置默认交易手数市场标记
     *
     * @param tradeId      设置缓存手数的交易id
     * @param currencyType 缓存的货币标记
     */
    public void setDefualtTradeLotMarket(int tradeId, String currencyType) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(mCurLoginPhone + DEFAULT_TRADE_LOT_MARKER + tradeId, currencyType);
        editor.apply();
    }

    /**
     * 获取默认交易手数上限的值
     */
    public String getDefualtTradeLotLimit(int tradeId, String currencyLimit) {
        // Built like the market key but with the limit base key; the caller's value is the
        // fallback.
        String type = mSysPreferences.getString(mCurLoginPhone + DEFAULT_TRADE_LOT_LIMIT + tradeId, currencyLimit);
        return type;
    }

    /**
     * 设置默认交易手数的上限值
     *
     * @param tradeId       设置缓存手数的交易id
     * @param currencyLimit 缓存的货币标记
     */
    public void setDefualtTradeLotLimit(int tradeId, String currencyLimit) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(mCurLoginPhone + DEFAULT_TRADE_LOT_LIMIT + tradeId, currencyLimit);
        editor.apply();
    }

    /*
     * 保存当前配置版本
     */
    public void saveConfigVersion(String version) {
        // Null is stored as an empty string so getConfigVersion gets an empty string back and not
        // a missing value.
        if (version == null || version.isEmpty()) {
            version = "";
        }
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_CONFIG_VERSION, version);
        editor.apply();
    }

    /*
     *  获取当前配置版本
     */
    public String getConfigVersion() {
        // Returns an empty string when no version has been saved yet.
        if (null != mSysPreferences) {
            return mSysPreferences.getString(PREF_CONFIG_VERSION, "");
        }
        return COLOR_RED_RISE;
    }

    /**
     * getBooleanValue
     * 获取boolean类型的值
     *
     * @param key 键名
     * @return 对应的boolean值
     */
    public boolean getBooleanValue(String key) {
        // A missing key reads as false.
        return mSysPreferences.getBoolean(key, false);
    }

    public boolean getBooleanValue(String pKey, boolean defaultValue) {
        return mSysPreferences.getBoolean(pKey, defaultValue);
    }

    /**
     * getLongValue
     * 获取long类型的值
     *
     * @param key 键名
     * @return 对应的long值
     */
    public long getLongValue(String key, long defaultValue) {
        return mSysPreferences.getLong(key, defaultValue);
    }

    /**
     * setLongValue
     * 设置long类型的值
     *
     * @param key   键名
     * @param value 对应的long值
     */
    public void setLongValue(String key, long value) {
        mSysPreferences.edit().putLong(key, value).apply();
    }

    /**
     * getIntValue
     * 获取int类型的值
     *
     * @param pKey 键名
     * @return 对应的int值
     */
    public int getIntValue(String pKey, int pDefValue) {
        return mSysPreferences.getInt(pKey, pDefValue);
    }

    /**
     * setIntValue
     * 设置int类型的值
     *
     * @param pKey   键名
     * @param pValue 对应的int值
     */
    public void setIntValue(String pKey, int pValue) {
        mSysPreferences.edit().putInt(pKey, pValue).apply();
    }

    /**
     * getStringValue
     * 获取String类型的值
     *
     * @param pKey 键名
     * @return 对应的String值
     */
    public String getStringValue(String pKey) {
        // Unlike getStringIsToday, a missing key returns null here, so callers must handle null.
        return mSysPreferences.getString(pKey, null);
    }

    /**
     * setStringValue
     * 设置String类型的值
     *
     * @param pKey   键名
     * @param pValue 对应的String值
     */
    public void setStringValue(String pKey, String pValue) {
        mSysPreferences.edit().putString(pKey, pValue).apply();
    }


    /**
     * Writes like setStringValue; the matching getter differs only in its empty-string default.
     */
    public void setStringIsToday(String pKey, String pValue) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(pKey, pValue);
        editor.apply();
    }

    public String getStringIsToday(String pKey) {
        return mSysPreferences.getString(pKey, "");
    }

    /**
     * setBooleanValue
     * 设置boolean类型的值
     *
     * @param key   键名
     * @param value 对应的boolean值
     */
    public void setBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The phone is appended after the key here, while the default-trade methods put the phone
     * before the key, so the two families never share keys.
     */
    public void setBooleanByPhoneValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putBoolean(key + mCurLoginPhone, value);
        editor.apply();
    }

    public String getStringByPhoneValue(String pKey) {
        return mSysPreferences.getString(pKey + mCurLoginPhone, "");
    }

    public void setStringByPhoneValue(String pKey, String pValus) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(pKey + mCurLoginPhone, pValus);
        editor.apply();
    }

    public boolean getBooleanByPhoneValue(String pKey, boolean pDefValue) {
        return mSysPreferences.getBoolean(pKey + mCurLoginPhone, pDefValue);
    }

    /**
     * The uid is used as the key as it is, so it shares the system file's key space with every
     * other setting.
     */
    public int getNotifiCount(String uid) {
        return mSysPreferences.getInt(uid, 0);
    }

    public void saveNotifiCount(String uid, int count) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putInt(uid, count);
        editor.apply();
    }


    /**
     * Empties the per-user file named GTS2 plus the user name, the same name readUserPreference
     * opens.
     */
    private void clearUserSharedPreferences(String userName) {
        SharedPreferences usrP = AppMain.getApp().getSharedPreferences(PREFERENCE_NAME + userName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = usrP.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 清除缓存
     */
    public void clearSharedPreferences() {
        // User files are cleared first because the list of names lives in the system file, which
        // the clear below empties.
        ArrayList<String> loginList = getLoginList();
        if (loginList != null) {
            for (String name : loginList) {
                clearUserSharedPreferences(name);
            }
        }

        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 按账号设置极光推送绑定的别名和标签
     */
    public void setJpushAliasAndTags(TagAliasCallback mAliasCallback) {
        // The static sequence is increased before it is read, so each request is sent with a new
        // number.
        TagAliasHelper.TagAliasBean p = new TagAliasHelper.TagAliasBean();
        p.actionType = 2;
        TagAliasHelper.sequence++;

        p.tags = getJpushTagSet();
        p.tagsChanged = true;

        // The alias is set only for a non-guest account with a non-empty user name; otherwise it
        // keeps the TagAliasBean's default value.
        if (!mCurName.equals("") && mAccountType != ACC_TYPE_GUEST) {
            p.alias = mCurName;    //别名
        }

        TagAliasHelper.getInstance().handleAction(AppMain.getApp(), TagAliasHelper.sequence, p);
    }

    /**
     * 获取极光推送绑定的标签
     */
    public Set<String> getJpushTagSet() {
        // Tags in insertion order: the version code, the user name (same condition as the alias),
        // "APPID_" plus the company id, and "Android". LinkedHashSet keeps that order and drops a
        // duplicate.
        int versionCode = BuildConfig_.getVersionCode();
        Set<String> tags = new LinkedHashSet<>();
        tags.add(versionCode + "");//版本号
        if (!mCurName.equals("") && mAccountType != ACC_TYPE_GUEST) {
            tags.add(mCurName);  //标签-userName
        }
        tags.add("APPID_" + ENV.getCompanyId());  //标签 区分公司
        tags.add("Android");
        Log.i("jiguang", TagAliasHelper.sequence + "getJpushTagSet = " + tags);
        return tags;
    }

    /*
     *获取待领取订单的日期与张数
     */
    public String getDonateDateCount() {
        // The key starts with the current user name; null is returned when nothing is stored.
        String key = "";
        key += mCurName + "_donate_date_and_count";
        return mSysPreferences.getString(key, null);
    }

    /**
     * 待领取订单的日期与张数
     *
     * @param dateandCount 订单的日期与张数拼接的字符串
     */
    public void setDonateDateCount(String dateandCount) {
        String key = "";
        key += mCurName + "_donate_date_and_count";
        mSysPreferences.edit().putString(key, dateandCount).apply();

    }


    /*
     * 获取 本地设备标识 区分采用是 “”空值  android_id  OpenDUID  还是保存之前的device_id
     */
    public String getDevicesIdFlag() {
        return mSysPreferences.getString(GTConfig.DEVICES_ID_TYPE, "");
    }

    //保存本地设备标识区分采用的是 "" 空值 android_id  OpenDUID  还是保存之前的 device_id
    public void saveDevicesIdFlag(String deviceIdFlag) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GTConfig.DEVICES_ID_TYPE, deviceIdFlag);
        editor.apply();
    }

    /*
     * 获取 行情tab栏（优先取内存缓存）
     */
    public int getQuoteFragmentPosition() {
        // The in-memory value wins over the stored one. It is cast to int, so it must have been
        // stored as an Integer, as setQuoteFragmentPosition does.
        Object object = MemoryCache.ooo0OO0o(QUOTE_FRAGMENT_POSITION);
        if (object != null) {
            return (int) object;
        }
        return mSysPreferences.getInt(QUOTE_FRAGMENT_POSITION, 0);
    }

    /*
     * 设置 行情tab栏
     */
    public void setQuoteFragmentPosition(int position) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putInt(QUOTE_FRAGMENT_POSITION, position);
        editor.apply();
        // Writes the cache as well as preferences, so a later read in the same process gets this
        // position without reading the file.
        MemoryCache.oOoo0o(QUOTE_FRAGMENT_POSITION, position);
    }

    /*
     * 保存登录手机号
     */
    public void saveLoginPhone(String phone) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(GET_SAVE_LOGIN_PHONE, phone);
        editor.apply();

    }

    /*
     * 获取登录手机号
     */
    public String getLoginPhone() {
        return mSysPreferences.getString(GET_SAVE_LOGIN_PHONE, "");
    }

    /**
     * The type string itself is the key, and 0 is the default in getMyMessage.
     */
    public void saveMyMessage(String type, int messageCount) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putInt(type, messageCount);
        editor.apply();
    }

    public int getMyMessage(String type) {
        return mSysPreferences.getInt(type, 0);
    }

    public void saveHistoryData(String data) {
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString("history_data", data);
        editor.apply();
    }

    public String getHistoryData() {
        return mSysPreferences.getString("history_data", "");
    }

    /*
     * 获取只操作一次的key列表
     */
    public ArrayList<String> getOnceList() {
        // Parses the same way as getLoginList: empty or missing values give a null array to
        // CollectionUtil.toArrayList.
        String nameString = mSysPreferences.getString(PREF_ONCE_LIST, null);
        String[] loginArray = null;
        if (nameString != null && !"".equals(nameString)) {
            loginArray = nameString.split(",");
        }
        return CollectionUtil.toArrayList(loginArray);
    }

    /**
     * 保存值只显示一次的key
     *
     * @param key 主键key值
     */
    public void saveOnceKey(String key) {
        // Null or empty keys are skipped, and a key already in the list is not added again.
        if (key == null || key.isEmpty()) {
            return;
        }
        ArrayList<String> onceList = getOnceList();
        if (!onceList.contains(key)) {
            if (onceList.size() > 0) {
                for (int i = 0; i < onceList.size(); i++) {
                    // The new key goes first, followed by the existing ones, for example key c
                    // with stored "a,b" gives "c,a,b".
                    key += "," + onceList.get(i);
                }
            }
            SharedPreferences.Editor editor = mSysPreferences.edit();
            Logger.e("saveOnceKey = " + key);
            editor.putString(PREF_ONCE_LIST, key);
            editor.apply();
        }
    }

    /*
     * 获取地址库版本号
     */
    public String getConfigAddressVersion() {
        // Returns an empty string when no address version has been saved.
        if (null != mSysPreferences) {
            return mSysPreferences.getString(PREF_CONFIG_ADDRESS_VERSION, "");
        }
        return COLOR_RED_RISE;
    }

    /*
     * 保存地址库版本号
     */
    public void saveConfigAddressVersion(String configAddressVersion) {
        if (configAddressVersion == null || configAddressVersion.isEmpty()) {
            configAddressVersion = "";
        }
        SharedPreferences.Editor editor = mSysPreferences.edit();
        editor.putString(PREF_CONFIG_ADDRESS_VERSION, configAddressVersion);
        editor.apply();
    }

    /**
     * 是否已进入过真实账号交易界面
     */
    public boolean hasLoggedDepositAccount() {
        // Reads the flag from the system preferences; a missing value means false.
        return getBooleanValue(GTConfig.PREF_LOGGED_DEPOSIT, false);
    }

}
