/*
 * A View.OnClickListener bound to the HomeFragment given at construction. onClick gets the clicked
 * View and is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import android.view.View;


class PrimaryClickHandler extends Object implements View.OnClickListener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(603, PrimaryClickHandler.class);
        ma.O0000oO0_603_20(PrimaryClickHandler.class);
    }

    PrimaryClickHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(View v);
}
