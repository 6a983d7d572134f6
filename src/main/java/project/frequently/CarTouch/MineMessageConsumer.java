/*
 * Receives RxJava responses for a MineFragment in the native accept; a second native method takes
 * an account string.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class MineMessageConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1328, MineMessageConsumer.class);
        ma.O0000oO0_1328_30(MineMessageConsumer.class);
    }

    MineMessageConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void accept(Object response) throws Exception;

    public native void oOOO(String account) throws Exception;
}
