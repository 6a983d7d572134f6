/*
 * Derives environment flags once, during class initialization, from the build's ENV string and
 * debug flag, and forwards a few build-config values.
 */
package com.base.common;

/**
 * 用来区分环境的工具类。
 */
public class ENV {

  public static boolean isUat() {
    return isUat;
  }

  public static final boolean isUat = "uat".equals(BuildConfig_.getENV());

  public static boolean isPrd() {
    return isPrd;
  }

  public static final boolean isPrd = "prd".equals(BuildConfig_.getENV());

  public static final boolean isSit = "sit".equals(BuildConfig_.getENV());

  public static boolean isRelease() {
    return isRelease;
  }

  public static final boolean isRelease = !BuildConfig_.getLOG_DEBUG();

  public static int getCompanyId() {
    // Throws NumberFormatException when app_id is not an integer string.
    return Integer.parseInt(ChannelUtil.app_id);
  }

  public static boolean getUpdateConfigSwitch() {
    return BuildConfig_.isUpdateConfigSwitch();
  }

  static {
    // Static initializers run in textual order, so this check sees every flag. It rejects an ENV
    // other than uat, prd or sit only when debug logging is on; release builds pass with any ENV.
    if (!isUat && !isPrd && !isRelease && !isSit) {
      throw new IllegalArgumentException(
          "ENV is illegal,please verify your environment in build.gradle.. ENV = "
              + BuildConfig_.getENV());
    }
  }
}
