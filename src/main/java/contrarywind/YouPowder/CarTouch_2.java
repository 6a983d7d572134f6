package contrarywind.YouPowder;

import android.os.Handler;
import android.os.Message;

import contrarywind.view.WheelView;

/**
 * Timer tasks post codes here so that wheel updates run on this handler's looper thread. Any other
 * code is ignored.
 */
public final class CarTouch_2 extends Handler {
  private final WheelView wheelView;

  public CarTouch_2(WheelView wheelView) {
    this.wheelView = wheelView;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      // redraw the wheel
      case 1000:
        wheelView.invalidate();
        break;
      // settle the wheel after a fling
      case 2000:
        wheelView.o000oOO0(WheelView.ObleTro_2.FLING);
        break;
      // report the selected item
      case 3000:
        wheelView.onItemSelected();
        break;
    }
  }
}
