/*
 * RxJava Consumer of plain Objects tied to one RecordTabFragment; its native accept handles each
 * event delivered to it and may throw Exception.
 */
package moral.box.CarTouch;

import com.s.ma;

import com.s.s;

import io.reactivex.functions.Consumer;

class NotifyEventConsumer implements Consumer<Object> {
    final RecordTabFragment participant;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(898, NotifyEventConsumer.class);
        ma.O0000oO0_898_20(NotifyEventConsumer.class);
    }

    NotifyEventConsumer(RecordTabFragment participant_) {
        participant = participant_;
    }

    @Override
    public native void accept(Object event) throws Exception;
}
