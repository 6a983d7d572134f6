/*
 * Runnable holding what one refresh of an adapter row needs: the QuoteAddSelfAdapter, the row
 * position, a Handler, a flag, a StopController and a View. All are final and set at construction,
 * and the work is done in the native run; RefreshResultRunnable keeps a RefreshTask next to a
 * DataItemResult.
 */
package freedom.exist.fall.StatisticsParticipant;

import com.s.s;

import android.os.Handler;
import android.view.View;

import com.s.NativeClassHooks;

import team.damage.lap.StopController;

class RefreshTask implements Runnable {
    final QuoteAddSelfAdapter participant;
    final int position;
    final Handler handler;
    final boolean flag;
    final StopController stopper;
    final View view;

    static {
        // 初始化本地方法
        s.O0000oO0(354, RefreshTask.class);
        NativeClassHooks.initRefreshTask(RefreshTask.class);
    }

    RefreshTask(QuoteAddSelfAdapter participant, int position, Handler handler, boolean flag,
               StopController stopper, View view) {
        this.participant = participant;
        this.position = position;
        this.handler = handler;
        this.flag = flag;
        this.stopper = stopper;
        this.view = view;
    }

    @Override
    public native void run();
}
