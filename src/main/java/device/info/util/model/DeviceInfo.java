package device.info.util.model;

import android.content.Context;
import android.os.Build;

/** Facts about the device. */
public class DeviceInfo {

  /** Maker and model, e.g. "OPPO R9". */
  public static String getDeviceName(Context context) {
    String model = Build.MODEL == null ? "" : Build.MODEL;
    String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    return model.toLowerCase().startsWith(maker.toLowerCase()) ? model : maker + " " + model;
  }
}
