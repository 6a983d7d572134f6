package counter.level.loading;

import android.os.Handler;
import android.os.Message;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Keeps the dialog so the native handleMessage can act on it. Each LoadingDialog creates its own.
 */
class LoadingHandler
  extends Handler
{

  @Override
  public native void handleMessage(Message msg);

  final LoadingDialog dialog;

  static {
    // hands this class to the native loader
    NativeLoader.O0000oO0(57, LoadingHandler.class);
    NativeClassHooks.O0000oO0_57_20(LoadingHandler.class);
  }

  LoadingHandler(LoadingDialog dialog) {
    this.dialog = dialog;
  }
}
