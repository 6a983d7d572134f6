/*
 * Span-size lookup for a GridLayoutManager that keeps its DepositFragment. getSpanSize is native,
 * and it decides how many spans each adapter position takes.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;

import androidx.recyclerview.widget.GridLayoutManager;


class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    static {
        s.O0000oO0(519,GridSpanLookup.class);
        ma.O0000oO0_519_20(GridSpanLookup.class);
    }

    GridSpanLookup(final DepositFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public native int getSpanSize(final int position);

    final DepositFragment owner;

}
