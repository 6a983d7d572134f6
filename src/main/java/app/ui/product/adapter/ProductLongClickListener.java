/*
 * Handles a long press on a product row's item layout, keeping the ProductViewHolder that
 * registered it and the adapter that owns that holder. The boolean from onLongClick tells Android
 * whether the press was consumed.
 */
package app.ui.product.adapter;

import com.s.ma;

import com.s.s;

import android.view.View;


class ProductLongClickListener implements View.OnLongClickListener {

    final ProductListAdapter.ProductViewHolder holder;
    final ProductListAdapter adapter;

    // registers the native methods of this class
    static {
        s.O0000oO0(1555, ProductLongClickListener.class);
        ma.O0000oO0_1555_20(ProductLongClickListener.class);
    }

    ProductLongClickListener(ProductListAdapter.ProductViewHolder holder, ProductListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native boolean onLongClick(View v);
}
