/*
 * A button-click listener that holds a GlobalLayoutHandler, not a HomeFragment, passed in at
 * construction. onBtnClick gets the clicked id and is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


class LayoutBtnClickHandler extends Object implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final GlobalLayoutHandler mLayoutListener;

    static {
        s.O0000oO0(606, LayoutBtnClickHandler.class);
        ma.O0000oO0_606_20(LayoutBtnClickHandler.class);
    }

    LayoutBtnClickHandler(GlobalLayoutHandler layoutListener) {
        this.mLayoutListener = layoutListener;
    }

    @Override
    public native void onBtnClick(int id);
}
