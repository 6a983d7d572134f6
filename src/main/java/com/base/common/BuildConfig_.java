package com.base.common;

import android.content.Context;

/**
 * The values of the build that an app hands in at start (AppMainS.initConfig_), read by ENV,
 * ConfigUtil, ConfigAddressUtil, GTConfig and NetUtil.
 */
public class BuildConfig_ {

  /** Folder name of the app's files under its external files directory. */
  public static String FILENAME = "";
  /** Account names that start with this prefix are demo accounts. */
  public static String prefix_demo_account = "";

  private static Context context;
  private static int versionCode;
  private static String versionName;
  private static String applicationId;
  private static String ENV;
  private static String jpushKey;
  private static boolean LOG_DEBUG;
  private static String appId;
  private static boolean updateConfigSwitch;

  public static void initBuildConfig(Context ctx) {
    context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    applicationId = context.getPackageName();
  }

  public static void initConfig_(int versionCode, String versionName, String applicationId,
      String env, String fileName, String jpushKey, boolean logDebug, String appId,
      boolean updateConfigSwitch) {
    BuildConfig_.versionCode = versionCode;
    BuildConfig_.versionName = versionName;
    BuildConfig_.applicationId = applicationId;
    BuildConfig_.ENV = env;
    BuildConfig_.FILENAME = fileName;
    BuildConfig_.jpushKey = jpushKey;
    BuildConfig_.LOG_DEBUG = logDebug;
    BuildConfig_.appId = appId;
    BuildConfig_.updateConfigSwitch = updateConfigSwitch;
  }

  static Context getContext() {
    return context;
  }

  public static int getVersionCode() {
    return versionCode;
  }

  public static String getVersionName() {
    return versionName;
  }

  public static String getApplicationId() {
    return applicationId;
  }

  public static String getENV() {
    return ENV;
  }

  public static String getGetJpushKey() {
    return jpushKey;
  }

  public static boolean getLOG_DEBUG() {
    return LOG_DEBUG;
  }

  public static boolean isUpdateConfigSwitch() {
    return updateConfigSwitch;
  }
}
