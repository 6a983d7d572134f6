package fitness.fall.correspondent.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * A click listener bound to a push-message list fragment.
 */
class CreateClickListener implements View.OnClickListener {

    final PushMsgListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(186, CreateClickListener.class);
        // The click handler body is native and is attached by the two registration calls.
        NativeClassHooks.bind_186_20(CreateClickListener.class);
    }

    CreateClickListener(PushMsgListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
