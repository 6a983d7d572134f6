package intellectual.ally.religion.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Runnable that keeps the helper it was built with; its work is done natively.
 */
class SetIdleRunnable extends Object implements Runnable {
    /**
     * Set once in the constructor and never reassigned.
     */
    final DragHelper mDragHelper;

    static {
        NativeRegistry.registerClass(581, SetIdleRunnable.class);
        NativeClassHooks.hookClass_581_20(SetIdleRunnable.class);
    }

    SetIdleRunnable(DragHelper dragHelper) {
        this.mDragHelper = dragHelper;
    }

    @Override
    public native void run();
}
