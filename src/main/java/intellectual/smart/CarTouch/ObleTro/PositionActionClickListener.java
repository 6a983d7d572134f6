package intellectual.smart.CarTouch.ObleTro;

import android.view.View;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * Click listener for one row's action, holding the adapter and that row's detail.
 */
class PositionActionClickListener implements View.OnClickListener {
    final PositionListAdapter owner;
    final DataItemDetail detail;

    // binds the native method bodies of this class
    static {
        // Binds onClick when the class loads.
        NativeRegistry.register(668, PositionActionClickListener.class);
        NativeClassHooks.registerNatives_668_20(PositionActionClickListener.class);
    }

    PositionActionClickListener(PositionListAdapter adapter, DataItemDetail itemDetail) {
        this.owner = adapter;
        this.detail = itemDetail;
    }

    @Override
    public native void onClick(View v);
}
