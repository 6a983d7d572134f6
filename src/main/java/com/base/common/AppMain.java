/*
 * Serves as the app's Android Application object: it records itself in the static app field, and
 * onCreate does its setup only in the main process. Activity lifecycle callbacks keep two counters
 * and use the started count, together with ActivityManager's foreground check, to detect moves
 * between background and foreground. On those moves they pause or resume ServiceCenter and
 * BackgroundTimer and may request configuration again. Heavier setup is split into initAppTerminal
 * and initParam, which other code calls later. The static string helpers read from
 * LocaleContextManager's context when one is set, and registerConfigWork schedules a periodic
 * configuration refresh through WorkManager.
 */
package com.base.common;

import service.center.network.core.NetworkSubscriber;
import service.center.network.core.ServiceCenter;

import storage.preference.PreferenceStore;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import cn.udesk.UdeskSDKManager;

import com.base.nativelib.NativeKeyLoader;
import com.app.sdk.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.NBSAppAgent;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ui.entry.page.activity.EntryActivity;

import kt.com.base.common.VirtualMethodUtil;

import config.presenter.callback.show.ShowCallback;

import device.info.util.model.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

import pack.essentially.individual.EngineReceiveService;

import config.presenter.remote.request.ConfigPresenter;

import app.log.core.Logger;
import text.language.LanguageUtils;
import locale.context.manager.core.LocaleContextManager;
import log.file.writer.core.LogFileWriter;
import feature.init.manager.core.FeatureManager;
import config.worker.periodic.ConfigWorker;
import connection.timer.background.core.BackgroundTimer;
import session.state.check.core.SessionState;
import notice.system.check.core.NotificationChecker;
import connection.config.params.ConnectionParams;

/**
 * Implements Configuration.Provider so WorkManager can take its configuration from
 * getWorkManagerConfiguration.
 */
public class AppMain extends Application implements Configuration.Provider {

  public static final String TAG = "AppMain";

  /**
   * Assigned in the constructor, so it is set before onCreate runs; every static helper below
   * reaches the application through it.
   */
  public static AppMain app;
  /**
   * Starts as the application id; initPieWebView assigns the same value again before comparing it
   * with the current process name.
   */
  public static String PROCESS = BuildConfig.getApplicationId();
  public Handler mHandler;
  public SystemSettingConfig mSystemSettingConfig;
  public boolean startFlag = true;
  /**
   * Read by setThemeMode and written by changedThemeMode.
   */
  public boolean isNight = false;
  /**
   * Goes up in onActivityStarted and down in onActivityStopped, so zero means no activity of this
   * process is started.
   */
  public int foreActivities = 0;
  /**
   * Goes up in onActivityCreated and down in onActivityDestroyed.
   */
  public int liveActivities = 0;
  public final Gson gson = new GsonBuilder().create();

  public boolean useLocalConfig = false;  //默认不使用本地的配置文件
  public WorkManager workManager = null;  //后台定时任务管理器
  /**
   * Reused while non-null. When setConfigPresenter builds its default callback, that callback
   * clears this field after success or failure, so the next request creates a new presenter.
   */
  public ConfigPresenter mcPresenter = null;   //配置请求

  public AppMain() {
    app = this;
  }

  public boolean isUseLocalConfig() {
    return useLocalConfig;
  }

  public void setUseLocalConfig(boolean useLocalConfig) {
    this.useLocalConfig = useLocalConfig;
  }

  public void setSystemSettingConfig(SystemSettingConfig systemSettingConfig) {
    this.mSystemSettingConfig = systemSettingConfig;
  }

  public Gson getGson() {
    return gson;
  }

  //只在主进程中初始化
  @Override public void onCreate() {
    super.onCreate();
    Logger.i(TAG, "新的Application");
    // isMainAppRun returns false for secondary processes and whenever the process lookup fails. In
    // that case mHandler stays null and no lifecycle callbacks are registered. For example, a
    // process named "pkg:push" against package "pkg" returns here.
    if (!isMainAppRun()) return;
    // Collection starts disabled here; initParam passes true only inside its isShowGlobal branch.
    JCollectionAuth.setAuth(getApp(), false);
    //创建全局handler
    mHandler = new Handler();
    //注册回调
    this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override public void onActivityCreated(Activity activity, Bundle bundle) {
        liveActivities++;
      }

      @Override public void onActivityStarted(Activity activity) {
        foreActivities++;
        Logger.e("ActivityLifecycleCallbacks onActivityStarted " + foreActivities);
        if (app == null) {
          app = AppMain.this;
        }
        // A value of 1 means the first activity has started after none were started. The cancelled
        // flag is set to true only in onActivityStopped on a move to background, so this refetch
        // happens only on a return from background. This block must read cancelled before the next
        // block resets it to false.
        if (foreActivities == 1 && AppMain.isAppOnForeground()
            && BackgroundTimer.getInstance().cancelled) {
          activity.runOnUiThread(new Runnable() {
            @Override public void run() {
              boolean otherChannel = ConfigUtil.instance().isShowGlobal();
              if (otherChannel) {
                Logger.i("ActivityLifecycleCallbacks", "从后台进入到前台,需要重新请求配置文件");
                setConfigPresenter(activity, true, null);
              }
            }
          });
        }
        //记录app进入前台
        if (AppMain.isAppOnForeground()
            && BackgroundTimer.getInstance().cancelled) { //app处于前台状态,并且是从后台进入到前台
          BackgroundTimer.getInstance().cancelled = false;
          //关闭计时器
          BackgroundTimer.getInstance().cancelTimers();
          ServiceCenter.getInstance().setBackground(false);
          boolean start1 = SessionState.isActive();
          boolean size = !GTConfig.instance().mHasKickOut;
          boolean code = !(activity instanceof EntryActivity);

          // Appends the four booleans with no separators, for example "truetruefalsetrue", for the
          // log line below.
          StringBuilder sb2 = new StringBuilder();
          sb2.append(start1);
          sb2.append(size);
          sb2.append(code);
          sb2.append(GTConfig.instance().hasShowMain);

          Logger.e("ActivityLifecycleCallbacks 从后台回到前台" + sb2.toString());
          //被挤掉时不进入重连
          if (SessionState.isActive()
              && !GTConfig.instance().mHasKickOut && !(activity instanceof EntryActivity)
              && GTConfig.instance().hasShowMain) {
            Logger.e("ActivityLifecycleCallbacks 从后台回到前台 进入重连判断方法。。。");
            // Called for its side effect; the returned value is not used.
            BackgroundTimer.getInstance().isCancelled();
          }
          Logger.i("ActivityLifecycleCallbacks", " activity = " + activity);
          NotificationChecker.getInstance().check(activity);
        }
      }

      @Override public void onActivityResumed(Activity activity) {
        Logger.d("application", "---- onActivityResumed: " + activity.toString());
      }

      @Override public void onActivityPaused(Activity activity) {
      }

      @Override public void onActivityStopped(Activity activity) {
        foreActivities--;
        Logger.e("ActivityLifecycleCallbacks onActivityStopped " + foreActivities);
        // Both the counter and ActivityManager's view must agree that nothing is in the foreground
        // before the app is treated as backgrounded.
        if (foreActivities == 0 && !AppMain.isAppOnForeground()) {
          //app从前台进入到非前台状态,记录app已经退到后台
          BackgroundTimer.getInstance().cancelled = true;
          ServiceCenter.getInstance().setBackground(true);
          //开启计时器
          BackgroundTimer.getInstance().startTimer();
          Logger.e("ActivityLifecycleCallbacks 从前台回到后台");
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      @Override public void onActivityDestroyed(Activity activity) {
        liveActivities--;
        if (liveActivities == 0) {
          //程序退出.
          shotDownBackground(activity);
        }
      }
    });
    VirtualMethodUtil.INSTANCE.init(getApplicationContext());
    //获取渠道信息
    ChannelUtil cu = new ChannelUtil();
    cu.getChannelInfo(cu.getChannel(getApp()));
    if (ConfigUtil.instance().isShowGlobal()) {
      //友盟预初始化
      Logger.i("appMain", "onCreate-友盟预初始化");
      // Only a pre-initialisation; the full UMConfigure.init happens in initUMConfig when
      // initParam runs. Both calls use the same ChannelUtil.getChannel value.
      UMConfigure.preInit(this, BuildConfig.getUmeng_appkey(), cu.getChannel(this));
    }
  }

  //初始化友盟
  private void initUMConfig() {
    ChannelUtil channelUtil = new ChannelUtil();
    UMConfigure.init(this, BuildConfig.getUmeng_appkey(), channelUtil.getChannel(this),
        UMConfigure.DEVICE_TYPE_PHONE, null);
    Logger.i("appMain", "初始化友盟");
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    //关闭日志
    UMConfigure.setLogEnabled(false);
  }

  //初始化app注册响应监听
  public void initAppTerminal() {
    NetworkSubscriber.instance().subscribe();    //先监听网络链接

    // Maps fixed keys to class-path constants from AppContances, and the map goes to
    // ServiceCenter.init as a JSON string. If any put throws, the stack trace is printed and the
    // partly filled object is still passed on.
    JSONObject jd = new JSONObject();
    try {
      jd.put("RESPONSE_CLASS_NAME", AppContances.k_data_listener); //当前监听的接口名称
      jd.put("JCLASS_TIMEDATA_NAME", AppContances.k_data_time_model);  //时间信息模型路径
      jd.put("JCLASS_KLINEDATA_NAME", AppContances.k_data_model);  //数据模型路径
      jd.put("JCLASS_INDICATORS_NAME", AppContances.k_data_indic_model); //指标信息模型路径
      jd.put("JCLASS_LINE_NAME", AppContances.k_data_line_model); //分笔数据模型
      jd.put("JCLASS_LINEDATA_NAME", AppContances.k_data_linedata_model); //分时数据模型
      jd.put("JCLASS_FORMULARCONTENT_NAME", AppContances.k_data_formular_content);
      jd.put("JCLASS_FORMULARPARAM_NAME", AppContances.k_data_formular_param);
      jd.put("JCLASS_KDATAREQUEST_NAME", AppContances.k_data_request); //k线请求对象
      jd.put("JCLASS_NOTIFYST_NAME", AppContances.k_data_notify_model);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Logger.d("AppMain", "路径 == " + jd);
    //初始化全局的服务中心
    ServiceCenter.getInstance()
        .init(ConfigUtil.instance().urlJsonStr,
            GTConfig.instance().getRootDirectory(),  //服务器容器的根路径
            getAssets(),   //服务的资源文件
            jd.toString());
    ServiceCenter.getInstance()
        .startNetwork();  //开启网络服务
    ServiceCenter.getInstance()
        .setCloseTime(ConfigUtil.instance().closeTimeJsonStr);
    //配置多语言的环境
    ServiceCenter.getInstance()
        .setLanguage(GTConfig.instance().getLanguage());
  }

  //在app起来的时候是需要进行所有的初始化工作的
  public void initParam() {
    // Reads ServiceCenter's connection info at the moment initParam runs.
    ConnectionParams.getInstance()
        .setParams(ServiceCenter.getInstance().getConnectionInfo());
    // Set up ahead of GTConfig.readPreference and the other steps below.
    PreferenceStore.init(this);
    //GTConfig读取preference
    GTConfig.instance().readPreference(this);
    //友盟初始化
    initUMConfig();
    if (ConfigUtil.instance().isShowGlobal()) {
      //初始化udesk客服系统
      UdeskSDKManager.getInstance()
          .initApiKey(getApplicationContext(), getAppString(R.string.udesk_domain),
              getAppString(R.string.udesk_key), getAppString(R.string.udesk_appid));
      // 开启听云
      if (ENV.isRelease() && ENV.isPrd()) {
        NBSAppAgent.setLicenseKey(getAppString(R.string.tingyun_key_prd))
            .setStartOption(16383)
            .setRedirectHost(getAppString(R.string.tingyun_host_prd))
            .start(getApplicationContext());
      }

      if (!ENV.isRelease()) {
        JPushInterface.setDebugMode(true);
      }
      //极光初始化
      Logger.i("appMain", "极光初始化");
      // Turns on the collection that onCreate disabled, just before JPushInterface.init.
      JCollectionAuth.setAuth(getApp(), true);
      //关闭自动唤醒
      JCollectionAuth.enableAutoWakeup(getApplicationContext(), false);
      JPushInterface.init(this);

      // Periodic configuration polling is scheduled only inside this isShowGlobal branch.
      registerConfigWork();    //后台定时任务开启
    }

    if (ENV.isRelease()) {
      Logger.enableReleaseMode();
    }
    LogFileWriter.setLogDirectory(GTConfig.instance().getRootLogDirectory());   //设置当前的日志源文件

    FeatureManager.getInstance().init(getApplicationContext());
    // isUserAMonkey is true while a monkey test drives the device, and then the whole X5 setup is
    // skipped.
    if (!isMonkeyRunning()) {
      //腾讯文件相关
      QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override public void onViewInitFinished(boolean arg0) {
          //加载完毕
        }

        @Override public void onCoreInitFinished() {
        }
      };
      //x5内核初始化接口
      QbSdk.setTbsListener(new TbsListener() {
        @Override public void onInstallFinish(int i) {
        }

        @Override public void onDownloadProgress(int i) {
        }

        @Override public void onDownloadFinish(int i) {
        }
      });
      // The property value is only logged.
      String builder = getSystemProperty("ro.build.version.incremental");
      String carrier = android.os.Build.MANUFACTURER;
      Logger.e("buidler = " + builder + ",carrier = " + carrier);
      //小米手机只做预加载
      if (carrier.equals("Xiaomi")) {
        QbSdk.preInit(getApplicationContext(), cb);
      } else {
        QbSdk.initX5Environment(getApplicationContext(), cb);
      }
    }
  }

  //清除一次性列表中的标记
  private void clearOnceList() {
    // Each entry is a preference key that is removed from PreferenceStore; an empty list removes
    // nothing.
    ArrayList<String> onceList = GTConfig.instance().getOnceList();
    if (onceList.size() > 0) {
      for (int i = 0; i < onceList.size(); i++) {
        String id = onceList.get(i);
        PreferenceStore.remove(id);
      }
    }
  }

  /**
   * 读取系统属性
   */
  public String getSystemProperty(String property) {
    // Runs the shell command "getprop <property>" and returns the first line of its output. It
    // returns null when there is no output or when an IOException occurs, and it does not wait for
    // the process to finish.
    String line;
    BufferedReader br = null;
    try {
      Process p = Runtime.getRuntime().exec("getprop " + property);
      br = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = br.readLine();
      br.close();
      return line;
    } catch (IOException ex) {
      return null;
    } finally {
      if (br != null) {
        try {
          br.close();
        } catch (IOException e) {
        }
      }
    }
  }

  public boolean isMonkeyRunning() {
    return ActivityManager.isUserAMonkey();
  }

  // 拷贝公式数据库
  public void copyFormular() {
    // Copies the asset database into GTConfig's root directory only when the target file is empty.
    // On a fresh install the directory and a 0-byte file are created, length 0 is below 1, and the
    // copy runs. A non-empty file, including one left by an interrupted copy, is never replaced.
    String DB_Name = AppContances.ASSETS_DB;

    String sdPath = GTConfig.instance().getRootDirectory();
    try {
      File dir = new File(sdPath);
      String dbPath = dir + "/" + DB_Name;
      File dbfile = new File(dbPath);
      Logger.e("copyFormular::" + dbfile.getPath());
      if (!dir.exists()) {                        //判断文件夹是否存在
        dir.mkdirs();                             //不存在就创建
      }
      if (!dbfile.exists()) {                //判断文件是否存在，不存在，创建文件
        Logger.e("创建文件！！！");
        dbfile.createNewFile();
      }
      // 文件为空时从assets复制
      long length = dbfile.length();
      if (length < 1) {
        InputStream is = NativeKeyLoader.openAsset(getAssets(), DB_Name); //获取数据库文件输入流
        Logger.e("复制formular.db到sd卡指定路径！！！" + dbfile.getPath() + dbfile.exists());
        FileOutputStream fos = new FileOutputStream(dbfile); //获取该文件的输出流
        // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[1024];
        int count;
        while ((count = is.read(buffer)) != -1) {
          fos.write(buffer, 0, count);          //写入文件
        }
        fos.flush();                            //刷新缓冲区
        is.close();
        fos.close();
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    Logger.i("======onLowMemory========");
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Logger.i("======onTrimMemory level========" + level);
  }

  /**
   * Checks whether READ_PHONE_STATE is granted to this package; any exception gives false.
   */
  public boolean hasReadPhone() {
    try {
      return getPackageManager().checkPermission("android.permission.READ_PHONE_STATE",
          getPackageName()) == PackageManager.PERMISSION_GRANTED;
    } catch (Exception e) {
      Logger.i("Exception-e=" + e.getMessage());
      return false;
    }
  }

  //部分机型上停止FinalizerWatchdogDaemon
  private void fixOppoAssetManager() {
    // Acts only when the device name contains one of the listed substrings. It then uses
    // reflection to get the stop method from the daemon class's superclass and the static INSTANCE
    // field, and invokes stop on that instance. Any Throwable is printed and ignored.
    String device = DeviceInfo.getDeviceName(this);
    if (!TextUtils.isEmpty(device)) {
      Logger.i("tester", "device-" + device);
      if (device.contains("OPPO R9") || device.contains("OPPO R7") || device.contains("OPPO A")
          || device.contains("R7PLUS") || device.contains("360 1809 A01")) {
        try {
          Logger.i("tester", "关闭掉FinalizerWatchdogDaemon");
          Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
          Method method = clazz.getSuperclass().getDeclaredMethod("stop");
          method.setAccessible(true);
          Field field = clazz.getDeclaredField("INSTANCE");
          field.setAccessible(true);
          method.invoke(field.get(null));
        } catch (Throwable e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override public void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  public void setThemeMode(Context context) {
    if (isNight) {
      context.setTheme(R.style.NightTheme);
    } else {
      context.setTheme(R.style.DayTheme);
    }
  }

  //切换主题，并在当前设置修改当前的主题 theme =R.style.NightTheme or R.style.DayTheme
  public void changedThemeMode(Context context, int theme) {
    // Any theme other than DayTheme sets the night flag.
    isNight = theme == R.style.DayTheme ? false : true;
    context.setTheme(theme);
  }

  public static AppMain getApp() {
    return app;
  }

  /**
   * Returns true only when an entry whose process name equals the package name has
   * IMPORTANCE_FOREGROUND. A missing ActivityManager, a null process list or any exception gives
   * false.
   */
  public static boolean isAppOnForeground() {
    // Returns a list of application processes that are running on the device
    try {
      ActivityManager am =
          (ActivityManager) getApp().getApplicationContext().getSystemService(ACTIVITY_SERVICE);
      String packageName = getApp().getPackageName();
      if (am == null) {
        return false;
      }
      List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
      if (appProcesses == null) {
        return false;
      }
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        if (appProcess.processName.equals(packageName)
            && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
          return true;
        }
      }
    } catch (Exception e) {
      Logger.i("Exception-e=" + e.getMessage());
    }
    return false;
  }

  /**
   * Looks up the name of the current pid in the running-process list. If the pid is not listed,
   * the name stays "" and the comparison fails. A secondary process such as "pkg:remote" also
   * returns false.
   */
  public static boolean isMainAppRun() {
    try {
      int pid = android.os.Process.myPid();
      ActivityManager am =
          (ActivityManager) getApp().getApplicationContext().getSystemService(ACTIVITY_SERVICE);
      if (am == null) {
        return false;
      }
      List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
      if (appProcesses == null) {
        return false;
      }
      String processName = "";
      for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
        if (appProcess.pid == pid) {
          processName = appProcess.processName;
          break;
        }
      }
      String packageName = getApp().getPackageName();
      Logger.i(TAG, processName + "," + packageName + "," + pid);
      return processName.equals(packageName);
    } catch (Exception e) {
      Logger.i("Exception-e=" + e.getMessage());
    }
    return false;
  }

  public static String getAppString(int resid) {
    // Uses LocaleContextManager's context when it is non-null and the application otherwise, then
    // passes the text through LanguageUtils.getContextLocale.
    String text = LanguageUtils.getContextLocale(LocaleContextManager.getInstance().getLocaleContext() == null ? getApp().getString(resid) : LocaleContextManager.getInstance().getLocaleContext().getString(resid));
    return text;
  }

  public static String getAppString(int resid, Object... formatArgs) {
    String text = LanguageUtils.getContextLocale(LocaleContextManager.getInstance().getLocaleContext() == null ? getApp().getString(resid, formatArgs) :
        LocaleContextManager.getInstance().getLocaleContext().getString(resid));
    return String.format(text, formatArgs);
  }

  /**
   * Takes the array from the same source choice as getAppString and converts each element in
   * place.
   */
  public static String[] getAppArrayString(int resid) {
    String[] ret = (LocaleContextManager.getInstance().getLocaleContext() == null ?
        getApp().getResources().getStringArray(resid) :
        LocaleContextManager.getInstance().getLocaleContext().getResources().getStringArray(resid));
    for (int i = 0; i < ret.length; i++) {
      ret[i] = LanguageUtils.getContextLocale(ret[i]);
    }
    return ret;
  }

  /**
   * Unlike the string variants, the ints are returned without passing through LanguageUtils.
   */
  public static int[] getAppIntString(int resid) {
    int[] ret = (LocaleContextManager.getInstance().getLocaleContext() == null ?
        getApp().getResources().getIntArray(resid) :
        LocaleContextManager.getInstance().getLocaleContext().getResources().getIntArray(resid));
    return ret;
  }

  public Handler getHandler() {
    return mHandler;
  }

  //固定字体缩放比例
  @Override public Resources getResources() {
    // Forces fontScale back to 1.0 whenever it differs, so the app's text ignores the system
    // font-size setting. A user scale of 1.3, for instance, is rewritten to 1.0 on every call.
    Resources resources = super.getResources();
    if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
      android.content.res.Configuration newConfig = resources.getConfiguration();
      newConfig.fontScale = 1.0f;
      resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
    }
    return resources;
  }

  /**
   * 普通应用WebView 初始化时，增加如下，解决多进程使用问题；
   */
  public void initPieWebView() {
    // Applies only on API 28 and later. A process whose name differs from the application id gets
    // its own WebView data-directory suffix: the process name, or "bt_gl" when that name is null
    // or blank. An exception from setDataDirectorySuffix, for example when WebView is already in
    // use, is swallowed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      String processName = getProcessName(AppMain.this);
      // APP应用ID
      PROCESS = BuildConfig.getApplicationId();
      if (!PROCESS.equals(processName)) {
        try {
          WebView.setDataDirectorySuffix(getString(processName, "bt_gl"));
        } catch (Exception e) {
        }
      }
    }
  }

  /**
   * Returns null for a null context and when the current pid is not found among the running
   * processes.
   */
  public String getProcessName(Context cxt) {
    if (cxt == null) {
      return null;
    }
    ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
      if (proInfo.pid == android.os.Process.myPid()) {
        return proInfo.processName;
      }
    }
    return null;
  }

  /**
   * A value that is blank after trimming, such as "  ", counts as empty and yields defValue.
   */
  public String getString(String value, String defValue){
    return isEmpty(value) ? defValue : value;
  }

  public boolean isEmpty(String value)  {
    return value == null || value.trim().length() == 0;
  }

  //请求配置
  public void setConfigPresenter(Activity activity, boolean isAsync, final ShowCallback callBack) {
    setConfigPresenter(activity, isAsync, false, callBack);
  }

  /*
   * boolean resubmit 是否重新提交一次
   */
  public void setConfigPresenter(Activity activity, boolean isAsync, boolean resubmit,
      final ShowCallback callBack) {
    // A presenter that already exists is reused, and the callBack passed in is then ignored. A
    // presenter created with a caller's callback is not cleared after it completes, so later calls
    // keep using it.
    if (mcPresenter == null) {
      if (callBack == null) {
        mcPresenter = new ConfigPresenter(new ShowCallback() {
          @Override public void successShow(int code) {
            if (mcPresenter != null) {
              mcPresenter.setPresenterImpl(null);
              mcPresenter = null;
            }
          }

          @Override public void failShow(int code, String msg) {
            if (mcPresenter != null) {
              mcPresenter.setPresenterImpl(null);
              mcPresenter = null;
            }
          }
        });
      } else {
        mcPresenter = new ConfigPresenter(callBack);
      }
    }
    // resubmit selects resubmitConfig; otherwise requestConfig is used. Both receive the same
    // activity and async flag.
    if (resubmit) {
      mcPresenter.resubmitConfig(activity, isAsync);
    } else {
      mcPresenter.requestConfig(activity, isAsync);
    }
  }

  //----------------后台定时任务---------------

  public void registerConfigWork() {
    //后台定时任务初始化
    try {
      // If getInstance throws, the error is reported through NBSAppAgent with a test-mode marker,
      // and workManager keeps its previous value; when that value is null, the method returns
      // below.
      workManager = WorkManager.getInstance(this);
      NBSAppAgent.infoLog("WorkManager was created successful", "WorkManager init");
    } catch (Exception e) {
      Map<String, Object> configParams = new HashMap<>();
      configParams.put("isTestMode", true);
      configParams.put("WorkManager init", false);
      NBSAppAgent.reportError(e.getMessage(), e, configParams);
    }

    if (workManager == null) return;

    //默认15分钟更新一次配置表
    final long pollingIntervalTime = 900000L;

    // The worker runs only while a network connection is available.
    Constraints constraints = new Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED).build();

    PeriodicWorkRequest changeOdds =
        new PeriodicWorkRequest.Builder(ConfigWorker.class, pollingIntervalTime,
            TimeUnit.MILLISECONDS).setConstraints(constraints).addTag("configWorker").build();
    // The unique name with REPLACE means repeated registration swaps the existing schedule instead
    // of adding a second one.
    workManager.enqueueUniquePeriodicWork("configWorker", ExistingPeriodicWorkPolicy.REPLACE, changeOdds);
    Logger.d("WorkManager",
        "WorkManager is launching and register compare config URL.");
  }

  //退出所有后台task任务
  public void unregisterConfigWork() {
    Logger.d("WorkManager", "WorkManager " + workManager);
    if (workManager == null) return;

    // cancelAllWork cancels every WorkManager job of the app, not only the configuration worker.
    // Setting the field to null makes further calls return early until registerConfigWork runs
    // again.
    workManager.cancelAllWork();
    workManager = null;
    Logger.d("WorkManager", "WorkManager is cancel.");
  }

  //停止后台任务与服务
  public void shotDownBackground(Activity activity) {
    // Acts only when exactly one created activity is counted: it cancels the scheduled work and
    // stops EngineReceiveService.
    if (liveActivities == 1) {
      unregisterConfigWork();
      EngineReceiveService.stop(activity);
    }
  }

  @Override public Configuration getWorkManagerConfiguration() {
    // WorkManager logs at INFO level and above.
    return new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build();
  }

  /**
   * 是否在帮助之后显示客服
   * true 显示
   * false 不显示
   */
  public boolean isShowCustomServiceAfterHelp() {
    // Always returns false, so the customer-service entry is never shown after help.
    return false;
  }
}
