/*
 * Runnable that carries a RefreshTask together with a DataItemResult. Both are final, set at
 * construction and left for the native run method to use.
 */
package freedom.exist.fall.StatisticsParticipant;

import com.s.s;

import com.base.libs.DataItemResult;
import com.s.NativeClassHooks;

class RefreshResultRunnable implements Runnable {
    final RefreshTask refreshTask;
    final DataItemResult result;

    static {
        // 初始化本地方法
        s.O0000oO0(353, RefreshResultRunnable.class);
        NativeClassHooks.initRefreshResultRunnable(RefreshResultRunnable.class);
    }

    RefreshResultRunnable(RefreshTask refreshTask, DataItemResult result) {
        this.refreshTask = refreshTask;
        this.result = result;
    }

    @Override
    public native void run();
}
