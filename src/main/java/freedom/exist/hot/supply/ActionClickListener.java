/*
 * Holds the OptionBar it serves in a final field set at construction, so its native handler acts
 * on that one bar; apart from its class initialization number, it matches SubmitClickListener in
 * shape.
 */
package freedom.exist.hot.supply;

import com.s.s;

import android.view.View;

import com.s.NativeClassHooks;

import intellectual.transfer.StatisticsParticipant.ViewClickListener;

/**
 * Click handler for a OptionBar action view; routed through ViewClickListener.handleClick.
 */
class ActionClickListener extends ViewClickListener {
    final OptionBar airline;

    static {
        // 初始化本地方法
        s.O0000oO0(361, ActionClickListener.class);
        NativeClassHooks.initActionClickListener(ActionClickListener.class);
    }

    ActionClickListener(OptionBar airline) {
        this.airline = airline;
    }

    @Override
    public native void handleClick(View view);

}
