/*
 * Animates a fling as a TimerTask run repeatedly on a timer. The first run clamps the start
 * velocity to ±2000. Each run then moves totalScrollY by velocity/100 pixels, eases the velocity
 * 20 toward zero, and posts message 1000 so the view's handler redraws. When oOoo0o00() is false,
 * the scroll is kept within the first and last item, and the motion bounces back at ±40. Once
 * |velocity| is at most 20, the task calls oOo00o00() and posts message 2000.
 */
package contrarywind.YouPowder;

import contrarywind.view.WheelView;

import java.util.TimerTask;

public final class ObleTro_2 extends TimerTask {
  private final WheelView wheelView;
  private final float velocity;
  /**
   * Integer.MAX_VALUE marks that the first run has not yet chosen a start velocity from the
   * constructor value.
   */
  private float currentVelocity = Integer.MAX_VALUE;

  public ObleTro_2(WheelView wheelView, float velocityY) {
    this.wheelView = wheelView;
    velocity = velocityY;
  }

  @Override
  public final void run() {
    if (currentVelocity == Integer.MAX_VALUE) {
      // A start velocity of 3000 becomes 2000, -5000 becomes -2000, and 1500 is kept as is.
      if (Math.abs(velocity) > 2000f) {
        if (velocity > 0.0F) {
          currentVelocity = 2000f;
        } else {
          currentVelocity = -2000f;
        }
      } else {
        currentVelocity = velocity;
      }
    }

    // The velocity moves by 20 each run, so this stop check ends the task after a bounded number
    // of runs. For example, 2000 takes about 100 runs.
    if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20f) {
      wheelView.oOo00o00();
      // the fling has run out: let the handler settle the wheel
      wheelView.getHandler().sendEmptyMessage(2000);
      return;
    }
    // At 2000 the step is 20 pixels. A positive velocity lowers totalScrollY because the step is
    // subtracted.
    int dy = (int) (currentVelocity / 100f);
    wheelView.setTotalScrollY(wheelView.o00OOo00() - dy);
    if (!wheelView.oOoo0o00()) {
      float itemHeight = wheelView.oOO0o0Oo();
      float top = (-wheelView.O00o0OO()) * itemHeight;
      float bottom = (wheelView.O00oOo() - 1 - wheelView.O00o0OO()) * itemHeight;
      // Within a quarter item of a bound, the bound is moved to totalScrollY + dy, which is the
      // position before this step. The check below then pins the scroll back to where it was.
      if ((double) wheelView.o00OOo00() - itemHeight * 0.25D < (double) top) {
        top = wheelView.o00OOo00() + dy;
      } else if ((double) wheelView.o00OOo00() + itemHeight * 0.25D > (double) bottom) {
        bottom = wheelView.o00OOo00() + dy;
      }

      if (wheelView.o00OOo00() <= top) {
        // The bounce starts at 40 and is eased to 20 at the end of this run. The next run meets
        // the stop check, so a bounce lasts one more step.
        currentVelocity = 40f;
        wheelView.setTotalScrollY((int) top);
      } else if (wheelView.o00OOo00() >= bottom) {
        wheelView.setTotalScrollY((int) bottom);
        currentVelocity = -40f;
      }
    }
    if (currentVelocity < 0.0F) {
      currentVelocity += 20f;
    } else {
      currentVelocity -= 20f;
    }
    // ask the handler to redraw the wheel
    wheelView.getHandler().sendEmptyMessage(1000);
  }
}
