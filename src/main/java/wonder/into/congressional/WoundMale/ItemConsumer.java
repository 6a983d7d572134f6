/*
 * Implements the raw RxJava Consumer for a StatisticsFragment and also declares a method that
 * takes a DataItemDetail. Because the type is raw, RxJava delivers each item to accept(Object), so
 * a value of any type can arrive there.
 */
package wonder.into.congressional.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class ItemConsumer implements Consumer {
    final StatisticsFragment owner;

    static {
        s.O0000oO0(2033, ItemConsumer.class);
        ma.O0000oO0_2033_30(ItemConsumer.class);
    }

    ItemConsumer(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    public native void o000oOO0(DataItemDetail item) throws Exception;
}
