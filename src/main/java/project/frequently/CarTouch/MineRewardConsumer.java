/*
 * Receives RxJava events for a MineFragment; accept gets each as an Object, and a native overload
 * takes a Boolean success value.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class MineRewardConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1323, MineRewardConsumer.class);
        ma.O0000oO0_1323_30(MineRewardConsumer.class);
    }

    MineRewardConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Boolean success) throws Exception;

    @Override
    public native void accept(Object event) throws Exception;
}
