package com.base.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Build constants of the base app. The application id is the one the app handed to BuildConfig_;
 * the Umeng app key is the UMENG_APPKEY meta-data of the manifest, where the Umeng SDK keeps it.
 */
public final class BuildConfig {

  private BuildConfig() {}

  public static String getApplicationId() {
    return BuildConfig_.getApplicationId();
  }

  public static String getUmeng_appkey() {
    Context context = BuildConfig_.getContext();
    if (context == null) return null;
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      return info.metaData == null ? null : info.metaData.getString("UMENG_APPKEY");
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
  }
}
