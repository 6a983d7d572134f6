/*
 * RxJava consumer tied to one task center activity. Both accept and the extra string method are
 * native, and the activity set in the constructor is the only state it holds.
 */
package pack.criteria.pause.CarTouch;

import com.s.ma;

import com.s.s;

import io.reactivex.functions.Consumer;

class MessageConsumer implements Consumer {
    final TaskCenterActivity participant;

    static {
        s.O0000oO0(1132, MessageConsumer.class);
        ma.O0000oO0_1132_30(MessageConsumer.class);
    }

    MessageConsumer(TaskCenterActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(final Object obj) throws Exception;

    public native void oOOO(String message) throws Exception;
}
