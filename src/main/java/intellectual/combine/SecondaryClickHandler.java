/*
 * A View.OnClickListener tied to the HomeFragment stored at construction. Its onClick body is
 * native and receives the clicked View.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import android.view.View;


class SecondaryClickHandler extends Object implements View.OnClickListener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(605, SecondaryClickHandler.class);
        ma.O0000oO0_605_20(SecondaryClickHandler.class);
    }

    SecondaryClickHandler(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(View v);
}
