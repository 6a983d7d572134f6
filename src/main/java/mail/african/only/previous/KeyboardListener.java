/*
 * Observer of keyboard show and hide events for a DepositDrawFragment; both native handlers
 * receive an int height, and it keeps no state beyond the owner.
 */
package mail.african.only.previous;

import com.s.ma;

import com.s.s;

import project.frequently.keyboard.KeyboardObserver;

class KeyboardListener implements KeyboardObserver.OnChangeListener {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(762, KeyboardListener.class);
        ma.O0000oO0_762_30(KeyboardListener.class);
    }

    KeyboardListener(DepositDrawFragment owner) { this.owner = owner; }

    @Override
    native public void onKeyboardShow(int height);

    @Override
    native public void onKeyboardHide(int height);
}
