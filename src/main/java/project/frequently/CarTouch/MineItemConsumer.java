/*
 * Receives RxJava items for a MineFragment: accept takes an untyped Object, and the native
 * o000oOO0 takes a DataItemDetail; both may throw.
 */
package project.frequently.CarTouch;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class MineItemConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1322, MineItemConsumer.class);
        ma.O0000oO0_1322_30(MineItemConsumer.class);
    }

    MineItemConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void accept(Object item) throws Exception;

    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
