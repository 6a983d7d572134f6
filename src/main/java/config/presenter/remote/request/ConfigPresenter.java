package config.presenter.remote.request;

import android.app.Activity;

import com.base.common.AppMain;
import com.base.common.BuildConfig_;
import com.base.common.ConfigAddressUtil;
import com.base.common.ConfigHttpUtil;
import com.base.common.ConfigUtil;
import com.base.libs.ReqCallBack;

import config.presenter.callback.show.ShowCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Asks the remote config server ("update_config_url" of the address file) for the app config,
 * keeps the copy it sends where ConfigUtil reads updated configs (files directory, the asset's
 * name followed by the version code), reloads ConfigUtil, and reports to its callback:
 * successShow(1) once the config is in, failShow(0, message) when no address answered.
 * resubmitConfig sends the request once more before it reports a failure.
 */
public class ConfigPresenter {

  public static final String PATH = "api/cfg_center/public/file/";

  private ShowCallback presenterImpl;
  private Activity activity;
  private boolean isAsync;
  private int retries;

  public ConfigPresenter(ShowCallback callback) {
    this.presenterImpl = callback;
  }

  public void setPresenterImpl(ShowCallback callback) {
    this.presenterImpl = callback;
  }

  public void requestConfig(final Activity activity, boolean isAsync) {
    this.activity = activity;
    this.isAsync = isAsync;
    final String fileName = ConfigUtil.instance().getConfigFile();
    ConfigHttpUtil http = new ConfigHttpUtil(ConfigAddressUtil.HTTP_CONFIG_POSITION_TAG);
    http.requestGetByAsyn(activity, PATH + fileName, new HashMap<String, String>(), "",
        new ReqCallBack() {
          @Override public void onReqSuccess(Object result) {
            try {
              JSONObject json = new JSONObject(String.valueOf(result));
              if (!"0".equals(json.optString("code"))) {
                fail(json.optString("message"));
                return;
              }
              JSONObject data = json.optJSONObject("data");
              Object content = data == null ? null : data.opt("content");
              if (content == null) {
                fail("no config");
                return;
              }
              save(fileName + BuildConfig_.getVersionCode(), content.toString());
              ConfigUtil.instance().initConfig();
              if (presenterImpl != null) presenterImpl.successShow(1);
            } catch (Exception e) {
              fail(e.getMessage());
            }
          }

          @Override public void onReqFailed(String errorMsg) {
            fail(errorMsg);
          }
        });
  }

  public void resubmitConfig(Activity activity, boolean isAsync) {
    retries = 1;
    requestConfig(activity, isAsync);
  }

  private void fail(String msg) {
    if (retries > 0) {
      retries--;
      requestConfig(activity, isAsync);
    } else if (presenterImpl != null) {
      presenterImpl.failShow(0, msg);
    }
  }

  private static void save(String name, String text) throws java.io.IOException {
    File file = new File(AppMain.getApp().getFilesDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
  }
}
