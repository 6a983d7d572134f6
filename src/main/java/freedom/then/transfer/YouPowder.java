/*
 * A Runnable pairing a WoundMale runnable with a DataItemResult, both fixed at construction; its
 * run body is native.
 */
package freedom.then.transfer;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemResult;

class YouPowder implements Runnable {
    final WoundMale bindRunnable;
    final DataItemResult itemResult;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(443, YouPowder.class);
        ma.O0000oO0_443_20(YouPowder.class);
    }

    YouPowder(WoundMale runnable, DataItemResult data) {
        this.bindRunnable = runnable;
        this.itemResult = data;
    }

    @Override
    public native void run();
}
