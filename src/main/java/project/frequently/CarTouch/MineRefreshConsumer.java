/*
 * Receives RxJava events for a MineFragment; accept gets each as an Object, and a native overload
 * takes a Boolean refresh value.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class MineRefreshConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1326, MineRefreshConsumer.class);
        ma.O0000oO0_1326_30(MineRefreshConsumer.class);
    }

    MineRefreshConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Boolean refresh) throws Exception;

    @Override
    public native void accept(Object event) throws Exception;
}
