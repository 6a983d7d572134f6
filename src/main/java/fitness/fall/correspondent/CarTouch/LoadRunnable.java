/*
 * Lets work on behalf of a RecordListFragment be handed around as a Runnable; run() is native and
 * has the fragment given at construction available.
 */
package fitness.fall.correspondent.CarTouch;

import com.s.ma;

import com.s.s;


class LoadRunnable implements Runnable {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(195, LoadRunnable.class);
        ma.O0000oO0_195_20(LoadRunnable.class);
    }

    LoadRunnable(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}
