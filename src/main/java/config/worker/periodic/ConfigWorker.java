package config.worker.periodic;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.base.common.AppMain;

/**
 * The periodic job (every 15 minutes, AppMain.registerConfigWork) that asks the config server for
 * the app config again.
 */
public class ConfigWorker extends Worker {

  public ConfigWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  @NonNull @Override public Result doWork() {
    AppMain.getApp().setConfigPresenter(null, true, null);
    return Result.success();
  }
}
