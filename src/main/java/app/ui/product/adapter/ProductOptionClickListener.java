/*
 * Receives the choice made in an option-menu dialog for one product row, binding the
 * ProductViewHolder to the DataItemDetail it was built with. Both fields are final, so the
 * listener stays tied to that detail even if the holder is recycled and rebound to another row
 * before the dialog is answered.
 */
package app.ui.product.adapter;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import dialog.option.menu.listener.OnOptionClickListener;

class ProductOptionClickListener implements OnOptionClickListener {

    final ProductListAdapter.ProductViewHolder holder;
    final DataItemDetail detail;

    // registers the native methods of this class
    static {
        s.O0000oO0(1556, ProductOptionClickListener.class);
        ma.O0000oO0_1556_20(ProductOptionClickListener.class);
    }

    ProductOptionClickListener(ProductListAdapter.ProductViewHolder holder, DataItemDetail detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public native void onClick(int type, DataItemDetail dialogDataBean);
}
