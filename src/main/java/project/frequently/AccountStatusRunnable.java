/*
 * A Runnable bound to one AccountStatusFragment; its run() is native, and the final strong
 * reference keeps the fragment reachable for as long as the Runnable is.
 */
package project.frequently;

import com.s.ma;

import com.s.s;


class AccountStatusRunnable implements Runnable {
    final AccountStatusFragment participant;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1286, AccountStatusRunnable.class);
        ma.O0000oO0_1286_20(AccountStatusRunnable.class);
    }

    AccountStatusRunnable(AccountStatusFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void run();
}
