/*
 * A click listener that holds a PopListDialog as its owner and handles the click in native code.
 */
package app.feature.trade.dialog;

import com.s.ma;

import com.s.s;

import android.view.View;


class ActionClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(1192, ActionClickListener.class);
        ma.O0000oO0_1192_20(ActionClickListener.class);
    }

    final PopListDialog owner;

    ActionClickListener(PopListDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);
}
