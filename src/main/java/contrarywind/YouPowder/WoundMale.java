/*
 * Eases the wheel by a fixed pixel offset as a TimerTask. Each run moves totalScrollY by a tenth
 * of the distance still left, with a step of at least one pixel, then posts message 1000 to
 * redraw. When one pixel or less remains, it calls oOo00o00() and posts message 3000 to report the
 * selection. For example, an offset of 25 moves 2, 2, 2, 1 and so on, until one pixel is left.
 */
package contrarywind.YouPowder;

import contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WoundMale extends TimerTask {
  private final WheelView wheelView;
  private int realTotalOffset;
  private int realOffset;
  private int offset;

  public WoundMale(WheelView wheelView, int offset) {
    this.wheelView = wheelView;
    this.offset = offset;
    // Integer.MAX_VALUE marks that the remaining distance has not yet been taken from offset,
    // which happens on the first run.
    this.realTotalOffset = Integer.MAX_VALUE;
    this.realOffset = 0;
  }

  @Override
  public final void run() {
    if (realTotalOffset == Integer.MAX_VALUE) {
      realTotalOffset = offset;
    }
    realOffset = (int) ((float) realTotalOffset * 0.1F);
    // Small distances such as 9 give 0.9, which truncates to 0. Forcing ±1 keeps the task moving
    // toward zero instead of never ending.
    if (realOffset == 0) {
      if (realTotalOffset < 0) {
        realOffset = -1;
      } else {
        realOffset = 1;
      }
    }
    if (Math.abs(realTotalOffset) <= 1) {
      wheelView.oOo00o00();
      // scrolling is done: report the selected item
      wheelView.getHandler().sendEmptyMessage(3000);
    } else {
      this.wheelView.setTotalScrollY(this.wheelView.o00OOo00() + this.realOffset);
      if (!this.wheelView.oOoo0o00()) {
        float itemHeight = this.wheelView.oOO0o0Oo();
        float top = (-this.wheelView.O00o0OO()) * itemHeight;
        float bottom = (this.wheelView.O00oOo() - 1 - this.wheelView.O00o0OO()) * itemHeight;
        // When oOoo0o00() is false, a step past the first or last item is undone. The task then
        // stops and reports the selection without redrawing.
        if (this.wheelView.o00OOo00() <= top || this.wheelView.o00OOo00() >= bottom) {
          this.wheelView.setTotalScrollY(this.wheelView.o00OOo00() - realOffset);
          this.wheelView.oOo00o00();
          this.wheelView.getHandler().sendEmptyMessage(3000);
          return;
        }
      }
      // ask the handler to redraw the wheel
      this.wheelView.getHandler().sendEmptyMessage(1000);
      // The remaining distance shrinks only after a step that stayed in range.
      this.realTotalOffset -= realOffset;
    }
  }
}
