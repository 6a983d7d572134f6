package com.base.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import kt.com.base.common.VirtualMethodUtil;

/**
 * The install channel of the app: the channel string of the host app (VirtualMethodUtil) and the
 * campaign values it carries, in the referrer form "utm_source=..&utm_medium=..&app_id=..".
 */
public class ChannelUtil {

  public static String utm_source = "";
  public static String utm_medium = "";
  public static String utm_campaign = "";
  public static String utm_content = "";
  public static String utm_term = "";
  /** Company id of the channel; ENV.getCompanyId() parses it. */
  public static String app_id = "0";

  public String getChannel(Context context) {
    return VirtualMethodUtil.INSTANCE.getChannel();
  }

  public void getChannelInfo(String channel) {
    if (TextUtils.isEmpty(channel)) return;
    Uri info = Uri.parse("?" + channel);
    utm_source = value(info, "utm_source", utm_source);
    utm_medium = value(info, "utm_medium", utm_medium);
    utm_campaign = value(info, "utm_campaign", utm_campaign);
    utm_content = value(info, "utm_content", utm_content);
    utm_term = value(info, "utm_term", utm_term);
    app_id = value(info, "app_id", app_id);
  }

  public static String getUtmContent(Context context) {
    return utm_content;
  }

  private static String value(Uri info, String key, String old) {
    String v = info.getQueryParameter(key);
    return TextUtils.isEmpty(v) ? old : v;
  }
}
