/*
 * Listener for the nested ObleTro_3 interface of the type held in the fragment's approveFragment
 * field; it reports a selected count to native code with this fragment at hand.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;


class YouPowder implements freedom.exist.approve.ObleTro.ObleTro_2.ObleTro_3 {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(792, YouPowder.class);

        ma.O0000oO0_792_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // freedom.exist.approve.ObleTro.ObleTro_2.ObleTro_3
    public native void o0O00O0(int selectedCount);
}
