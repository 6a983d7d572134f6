/*
 * A Handler subclass tied to one LoadingDialog. Its message handling is native.
 */
package counter.level.loading;

import com.s.ma;

import com.s.s;

import android.os.Handler;
import android.os.Message;


class LoadingHandler
  extends Handler
{

  @Override
  public native void handleMessage(Message msg);

  final LoadingDialog dialog;

  static {
    // hands this class to the native loader
    s.O0000oO0(57, LoadingHandler.class);
    ma.O0000oO0_57_20(LoadingHandler.class);
  }

  /**
   * The no-argument Handler constructor binds to the calling thread's Looper, so the owning dialog
   * must be built on a thread that has one.
   */
  LoadingHandler(LoadingDialog dialog) {
    this.dialog = dialog;
  }
}
