/*
 * RxJava Consumer that passes each emitted object to the native accept along with the
 * PushMsgListFragment captured at construction.
 */
package fitness.fall.correspondent.StatisticsParticipant;

import com.s.ma;



import io.reactivex.functions.Consumer;

class RefreshEventConsumer implements Consumer<Object> {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        com.s.s.O0000oO0(192, RefreshEventConsumer.class);
        ma.O0000oO0_192_20(RefreshEventConsumer.class);
    }

    RefreshEventConsumer(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object s) throws Exception;
}
