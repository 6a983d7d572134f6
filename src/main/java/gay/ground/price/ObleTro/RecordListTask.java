package gay.ground.price.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Runnable bound to one RecordListFragment, so work on that fragment waits until run is called.
 */
class RecordListTask implements Runnable {
    final RecordListFragment owner;

    static {
        s.O0000oO0(498, RecordListTask.class);
        ma.O0000oO0_498_20(RecordListTask.class);
    }

    RecordListTask(RecordListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void run();
}
