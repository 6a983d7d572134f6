/*
 * Runnable holding one RecordPagerFragment; run is native, so executing this task enters native
 * code on whichever thread runs it.
 */
package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;


class RecordPagerTask implements Runnable {
    // 注册本类的 native 方法
    static {
        s.O0000oO0(398, RecordPagerTask.class);
        ma.O0000oO0_398_20(RecordPagerTask.class);
    }

    RecordPagerTask(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;	@Override
    native public void run();
}
