/*
 * Listens for global layout passes of a view tree for the HomeFragment stored at construction.
 * LayoutBtnClickHandler keeps an instance of this class.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import android.view.ViewTreeObserver;


class GlobalLayoutHandler extends Object implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(607, GlobalLayoutHandler.class);
        ma.O0000oO0_607_20(GlobalLayoutHandler.class);
    }

    GlobalLayoutHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onGlobalLayout();
}
