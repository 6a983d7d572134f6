/*
 * Click listener holding one DepositDrawFragment as its final owner; its onClick is native and it
 * stores nothing else.
 */
package mail.african.only.previous;

import com.s.ma;

import android.view.View;

import com.s.s;

class RetryClickListener implements View.OnClickListener {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(761, RetryClickListener.class);
        ma.O0000oO0_761_20(RetryClickListener.class);
    }

    RetryClickListener(DepositDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    native public void onClick(View v);
}
