package project.insist.YouPowder;

import com.base.common.AppMain;
import com.base.common.AppMainS;

/** Whether this app runs under another package name than the base app (AppMainS says so). */
public class PackageUtil {

  public static boolean isChangePackage() {
    AppMain app = AppMain.getApp();
    return app instanceof AppMainS && ((AppMainS) app).isChangePackage();
  }
}
