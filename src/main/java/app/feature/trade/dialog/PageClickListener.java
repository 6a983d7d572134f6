/*
 * A click listener that holds a PopListDialog as its owner and handles the click in native code.
 */
package app.feature.trade.dialog;

import com.s.ma;

import com.s.s;

import android.view.View;


class PageClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(1193, PageClickListener.class);
        ma.O0000oO0_1193_20(PageClickListener.class);
    }

    final PopListDialog owner;

    PageClickListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
