package fitness.fall.correspondent.StatisticsParticipant;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * Consumes untyped events for the push-message list fragment.
 */
class BackEventConsumer implements Consumer<Object> {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(193, BackEventConsumer.class);
        // The accept body is native. Exceptions it throws go to whatever subscribed it.
        NativeClassHooks.bind_193_20(BackEventConsumer.class);
    }

    BackEventConsumer(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void accept(Object o) throws Exception;
}
