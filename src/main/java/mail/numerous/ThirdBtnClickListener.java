/*
 * Passes a third set of button clicks to one ItemListActivity. It keeps that activity in a final
 * field, and the native onBtnClick receives the button ID.
 */
package mail.numerous;

import com.s.ma;
import com.s.s;

class ThirdBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final ItemListActivity participant;

    static {
        s.O0000oO0(824, ThirdBtnClickListener.class);
        ma.O0000oO0_824_20(ThirdBtnClickListener.class);
    }

    ThirdBtnClickListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int btnID);
}
