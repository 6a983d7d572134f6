package intellectual.smart.CarTouch.ObleTro;

import android.view.View;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.loader.NativeRegistry;

/**
 * Click listener for one row's detail, fixed at construction.
 */
class PositionDetailClickListener implements View.OnClickListener {
    final PositionListAdapter owner;
    final DataItemDetail detail;

    // binds the native method bodies of this class
    static {
        // Binds onClick before the row can be tapped.
        NativeRegistry.register(667, PositionDetailClickListener.class);
        NativeClassHooks.registerNatives_667_20(PositionDetailClickListener.class);
    }

    PositionDetailClickListener(PositionListAdapter adapter, DataItemDetail itemDetail) {
        this.owner = adapter;
        this.detail = itemDetail;
    }

    @Override
    public native void onClick(View v);
}
