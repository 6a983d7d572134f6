/*
 * RxJava Consumer bound to a DepositDrawFragment. It declares a raw accept(Object) override and a
 * separate accept(Bundle) overload, both native and both able to throw.
 */
package mail.african.only.previous;

import com.s.ma;

import android.os.Bundle;

import com.s.s;

import io.reactivex.functions.Consumer;

class RxBusConsumer implements Consumer {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(759, RxBusConsumer.class);
        ma.O0000oO0_759_30(RxBusConsumer.class);
    }

    RxBusConsumer(DepositDrawFragment owner) { this.owner = owner; }
    @Override native public void accept(Object result) throws Exception;
    native public void accept(Bundle bundle) throws Exception;
}
