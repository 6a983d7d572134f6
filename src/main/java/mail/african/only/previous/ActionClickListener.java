/*
 * Click listener bound to one DepositDrawFragment, kept as a final reference for the native
 * onClick; it holds no other state.
 */
package mail.african.only.previous;

import com.s.ma;

import android.view.View;

import com.s.s;

class ActionClickListener implements View.OnClickListener {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(757, ActionClickListener.class);
        ma.O0000oO0_757_20(ActionClickListener.class);
    }

    ActionClickListener(DepositDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    native public void onClick(View v);
}
