/*
 * Factory callback that keeps the ObleTro_2 fragment and returns a PushMsgTabFragment for a tag
 * and position from native code. Its interface is nested in the type of the fragment's
 * fragmentFactory field.
 */
package mail.african.spend.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.PushMsgTabFragment;

class ExpensivePipe implements project.insist.YouPowder.DesignBone.ObleTro_2 {
    final ObleTro_2 participant;

    static {
        s.O0000oO0(793, ExpensivePipe.class);

        ma.O0000oO0_793_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // project.insist.YouPowder.DesignBone.ObleTro_2
    public native PushMsgTabFragment oooOOooO(String tag, int position);
}
