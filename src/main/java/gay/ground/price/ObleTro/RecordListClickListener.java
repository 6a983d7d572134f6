package gay.ground.price.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener bound to one RecordListFragment; the native onClick works with that owner.
 */
class RecordListClickListener implements View.OnClickListener {
    final RecordListFragment owner;

    static {
        NativeRegistry.register(501, RecordListClickListener.class);
        NativeClassHooks.bind_501_20(RecordListClickListener.class);
    }

    RecordListClickListener(RecordListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View view);
}
