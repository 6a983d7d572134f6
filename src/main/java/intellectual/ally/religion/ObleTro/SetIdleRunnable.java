/*
 * A Runnable tied at construction to one DragHelper, kept in mDragHelper. Its run body is native
 * and can reach only that helper through the field.
 */
package intellectual.ally.religion.ObleTro;

import com.s.ma;

import com.s.s;


class SetIdleRunnable extends Object implements Runnable {
    final DragHelper mDragHelper;

    static {
        s.O0000oO0(581, SetIdleRunnable.class);
        ma.O0000oO0_581_20(SetIdleRunnable.class);
    }

    SetIdleRunnable(DragHelper dragHelper) {
        this.mDragHelper = dragHelper;
    }

    @Override
    public native void run();
}
