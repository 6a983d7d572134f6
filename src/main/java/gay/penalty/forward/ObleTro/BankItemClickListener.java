/*
 * An item-click listener for a QuickAdapter list. It keeps a final reference to the BankTypeDialog
 * it was built for, so clicks are handled against that dialog.
 */
package gay.penalty.forward.ObleTro;

import android.view.View;

import com.s.ma;
import com.s.s;

class BankItemClickListener implements pack.citizen.ObleTro.ObleTro.QuickAdapter.OnItemClickListener {

    final BankTypeDialog dialog;

    static {
        s.O0000oO0(536, BankItemClickListener.class);
        ma.O0000oO0_536_20(BankItemClickListener.class);
    }

    BankItemClickListener(BankTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public native void onItemClick(pack.citizen.ObleTro.ObleTro.QuickAdapter adapter, View view, int position);
}
