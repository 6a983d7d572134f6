/*
 * Passes button clicks from an OnBtnClickListener dialog to one ItemListActivity. It keeps that
 * activity in a final field, and the native onBtnClick receives the button ID.
 */
package mail.numerous;

import com.s.ma;
import com.s.s;

class FirstBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

    final ItemListActivity participant;

    static {
        s.O0000oO0(820, FirstBtnClickListener.class);
        ma.O0000oO0_820_20(FirstBtnClickListener.class);
    }

    FirstBtnClickListener(ItemListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int btnID);
}
