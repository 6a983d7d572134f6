package app.ui.product.adapter;

import com.base.libs.DataItemResult;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Carries one finished page result back together with the load task that requested it, so run can
 * reach that task's adapter, handler and layout.
 */
class PageResultRunnable implements Runnable {

    final LoadPageRunnable loadTask;
    final DataItemResult result;

    // registers the native methods of this class
    static {
        NativeRegistry.O0000oO0(1553, PageResultRunnable.class);
        NativeClassHooks.O0000oO0_1553_20(PageResultRunnable.class);
    }

    /**
     * The result is stored as given, and it may be empty.
     */
    PageResultRunnable(LoadPageRunnable loadTask, DataItemResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    @Override
    public native void run();
}
