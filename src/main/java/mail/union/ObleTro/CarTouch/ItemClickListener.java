/*
 * Click listener for a product row's item layout. It keeps the ProductHolder and the
 * ProductAdapter it belongs to, both set once in the constructor, and onClick is native.
 */
package mail.union.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

import android.view.View;


class ItemClickListener implements View.OnClickListener {

    final ProductAdapter.ProductHolder holder;
    final ProductAdapter adapter;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(850, ItemClickListener.class);
        ma.O0000oO0_850_20(ItemClickListener.class);
    }

    ItemClickListener(ProductAdapter.ProductHolder holder, ProductAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
