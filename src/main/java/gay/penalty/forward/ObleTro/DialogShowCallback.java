/*
 * A ShowResultListener bound to one BankTypeDialog. It is told whether showing succeeded, with an
 * int type in both cases and a message string on failure.
 */
package gay.penalty.forward.ObleTro;

import com.s.ma;
import com.s.s;

import mail.union.StatisticsParticipant.WoundMale.ShowResultListener;

class DialogShowCallback implements ShowResultListener {

    final BankTypeDialog owner;

    static {
        s.O0000oO0(535, DialogShowCallback.class);
        ma.O0000oO0_535_30(DialogShowCallback.class);
    }

    DialogShowCallback(BankTypeDialog owner) {
        this.owner = owner;
    }

    @Override
    public native void successShow(int type);

    @Override
    public native void failShow(int type, String msg);
}
