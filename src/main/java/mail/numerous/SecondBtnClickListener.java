/*
 * Passes a second set of button clicks to one ItemListActivity. It keeps that activity in a final
 * field, and the native onBtnClick receives the button ID.
 */
package mail.numerous;

import com.s.ma;
import com.s.s;

class SecondBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final ItemListActivity participant;

    static {
        s.O0000oO0(822, SecondBtnClickListener.class);
        ma.O0000oO0_822_20(SecondBtnClickListener.class);
    }

    SecondBtnClickListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int btnID);
}
