/*
 * Receives button clicks for the HomeFragment stored at construction. onBtnClick gets the clicked
 * id, and its body is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


class BtnClickHandler extends Object implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(608, BtnClickHandler.class);
        ma.O0000oO0_608_20(BtnClickHandler.class);
    }

    BtnClickHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onBtnClick(int id);
}
