/*
 * Handles a click on one product row of RiskResultActivity's adapter. The position and productId
 * are final and fixed when the listener is built, so a click reports the values captured at
 * construction even if the list changes later.
 */
package intellectual.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


class ProductClickListener implements View.OnClickListener {
    final RiskResultActivity.ProductAdapter owner;
    final int position;
    final int productId;

    static {
        s.O0000oO0(663, ProductClickListener.class);
        ma.O0000oO0_663_20(ProductClickListener.class);
    }

    ProductClickListener(RiskResultActivity.ProductAdapter owner, int position, int productId) {
        this.owner = owner;
        this.position = position;
        this.productId = productId;
    }

    @Override
    public native void onClick(View v);
}
