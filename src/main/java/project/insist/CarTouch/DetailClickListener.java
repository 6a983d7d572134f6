package project.insist.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click listener bound to one RecordDetailActivity. It keeps a strong reference to the activity
 * for as long as it stays registered.
 */
class DetailClickListener implements View.OnClickListener {
    final RecordDetailActivity participant;

    static {
        NativeLoader.register(1387, DetailClickListener.class);
        NativeClassHooks.register_1387_20(DetailClickListener.class);
    }

    DetailClickListener(RecordDetailActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
