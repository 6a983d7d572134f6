package com.base.common;

import android.content.Context;

/**
 * The device's OAID (open anonymous device id). It comes from the phone maker's identifier
 * service, which this build does not have: it stays empty, and callers fall back to the IMEI as
 * they do on phones without that service.
 */
public class CommonTools {

  private static String oaid = "";

  public static void setOAID(Context context) {
    oaid = "";
  }

  public static String getOAID(Context context) {
    return oaid;
  }
}
