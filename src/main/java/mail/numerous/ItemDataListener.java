/*
 * Passes a data callback interface to one ItemListActivity, which is stored in a final field at
 * construction. The interface has five native methods: two take a DataItemDetail, one takes a
 * String message and two take no arguments.
 */
package mail.numerous;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class ItemDataListener implements moral.participant.StatisticsParticipant.CarTouch.StatisticsParticipant_2.ObleTro_3 {
    final ItemListActivity participant;

    static {
        s.O0000oO0(821, ItemDataListener.class);
        ma.O0000oO0_821_60(ItemDataListener.class);
    }

    ItemDataListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void o00o000o();

    @Override
    public native void o00oOoo(DataItemDetail dataItemDetail);

    @Override
    public native void oO00o0oo(DataItemDetail dataItemDetail);

    @Override
    public native void oOOO0oOO();

    @Override
    public native void oo0OOo0o(String message);
}
