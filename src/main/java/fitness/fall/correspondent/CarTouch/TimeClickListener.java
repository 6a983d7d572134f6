package fitness.fall.correspondent.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * A click listener that keeps a reference to the fragment it was built for.
 */
class TimeClickListener implements View.OnClickListener {

    final RecordListFragment participant;

    static {
        // 绑定本类的 native 方法实现
        NativeRegistry.registerNatives(198, TimeClickListener.class);
        // The body of onClick is native and is attached by the two registration calls in this
        // block.
        NativeClassHooks.bind_198_20(TimeClickListener.class);
    }

    TimeClickListener(RecordListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
