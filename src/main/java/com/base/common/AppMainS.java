package com.base.common;

/**
 * The Application base that an app of this code base extends: it asks its subclass for the build
 * values, the system settings and the local-config flag, and hands them to AppMain before AppMain
 * starts up (ENV, ConfigUtil and BuildConfig_ read them).
 */
public abstract class AppMainS extends AppMain {

  @Override public void onCreate() {
    initConfig_();
    setSystemSettingConfig(getSystemSettingConfig());
    setUseLocalConfig(setUseLocalConfig_());
    super.onCreate();
  }

  /** Fills BuildConfig_ with the values of this build. */
  public abstract void initConfig_();

  /** App icon and the ids of the about, recommend, privacy and service pages. */
  public abstract SystemSettingConfig getSystemSettingConfig();

  /** Whether this app runs under another package name than the base app. */
  public abstract boolean isChangePackage();

  /** Whether the config files shipped in assets are used instead of the remote ones. */
  public abstract boolean setUseLocalConfig_();
}
