/*
 * RxJava Consumer tied to a PushMsgListFragment; each emitted item, of any type since it is
 * declared Object, goes to the native accept, which is declared able to throw any Exception.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class BackEventConsumer implements Consumer<Object> {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        s.O0000oO0(193, BackEventConsumer.class);
        ma.O0000oO0_193_20(BackEventConsumer.class);
    }

    BackEventConsumer(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object o) throws Exception;
}
