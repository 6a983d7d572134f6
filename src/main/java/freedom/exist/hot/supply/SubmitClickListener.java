/*
 * Keeps one OptionBar in a final field set at construction, so the native handler acts on that bar
 * only; structurally the same as ActionClickListener except for its class initialization number.
 */
package freedom.exist.hot.supply;

import com.s.s;

import android.view.View;

import com.s.NativeClassHooks;

import intellectual.transfer.StatisticsParticipant.ViewClickListener;

/**
 * Click handler for submitting on OptionBar, dispatched via ViewClickListener.handleClick.
 */
class SubmitClickListener extends ViewClickListener {
    final OptionBar airline;

    static {
        // 初始化本地方法
        s.O0000oO0(360, SubmitClickListener.class);
        NativeClassHooks.initSubmitClickListener(SubmitClickListener.class);
    }

    SubmitClickListener(OptionBar airline) {
        this.airline = airline;
    }

    @Override
    public native void handleClick(View view);
}
