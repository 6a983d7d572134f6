/*
 * Receives RxJava events for a MineFragment: the raw Consumer contract delivers each one as an
 * Object to the native accept, and a separate native overload takes a Boolean account-changed
 * value.
 */
package project.frequently.CarTouch;

import com.s.ma;
import com.s.s;

import io.reactivex.functions.Consumer;

class MineAccountConsumer implements Consumer {
    final MineFragment fragment;

    static {
        s.O0000oO0(1327, MineAccountConsumer.class);
        ma.O0000oO0_1327_30(MineAccountConsumer.class);
    }

    MineAccountConsumer(MineFragment fragment) {
        this.fragment = fragment;
    }

    public native void accept(Boolean isAccountChanged) throws Exception;

    @Override
    public native void accept(Object event) throws Exception;
}
