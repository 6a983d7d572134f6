/*
 * A click listener that holds one TabPageActivity as its owner and handles the click in native
 * code.
 */
package app.feature.tab.page;

import com.s.ma;

import com.s.s;

import android.view.View;


class NavClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(1212, NavClickListener.class);
        ma.O0000oO0_1212_20(NavClickListener.class);
    }

    final TabPageActivity owner;

    NavClickListener(TabPageActivity owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
