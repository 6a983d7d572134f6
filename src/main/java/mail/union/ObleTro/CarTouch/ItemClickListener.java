package mail.union.ObleTro.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for a product row's content view. It keeps the holder and its adapter so onClick
 * can reach both.
 */
class ItemClickListener implements View.OnClickListener {

    final ProductAdapter.ProductHolder holder;
    final ProductAdapter adapter;

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(850, ItemClickListener.class);
        NativeClassHooks.prepareClass850_20(ItemClickListener.class);
    }

    ItemClickListener(ProductAdapter.ProductHolder holder, ProductAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
