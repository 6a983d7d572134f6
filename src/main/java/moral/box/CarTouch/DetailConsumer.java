/*
 * RxJava Consumer bound to one RecordTabFragment; being raw, accept receives untyped values, while
 * o000oOO0 takes a DataItemDetail. Both are native and may throw Exception.
 */
package moral.box.CarTouch;

import com.s.ma;

import com.base.libs.DataItemDetail;
import com.s.s;

import io.reactivex.functions.Consumer;

class DetailConsumer implements Consumer {
    final RecordTabFragment participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(897, DetailConsumer.class);
        ma.O0000oO0_897_30(DetailConsumer.class);
    }

    DetailConsumer(RecordTabFragment participant_) {
        participant = participant_;
    }

    @Override
    public native void accept(Object value) throws Exception;

    public native void o000oOO0(DataItemDetail detail) throws Exception;
}
