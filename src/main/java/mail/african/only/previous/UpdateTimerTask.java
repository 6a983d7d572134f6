/*
 * TimerTask bound to a DepositDrawFragment; its native run executes on the thread of whichever
 * Timer it is scheduled on.
 */
package mail.african.only.previous;

import com.s.ma;

import com.s.s;

import java.util.TimerTask;

class UpdateTimerTask extends TimerTask {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(756, UpdateTimerTask.class);
        ma.O0000oO0_756_20(UpdateTimerTask.class);
    }

    UpdateTimerTask(DepositDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    native public void run();
}
