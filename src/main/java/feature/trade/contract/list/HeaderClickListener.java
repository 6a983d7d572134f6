/*
 * A View click listener holding a reference to one ContractListActivity, set once in the
 * constructor. Its onClick is implemented natively and receives the clicked view.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import android.view.View;


class HeaderClickListener implements View.OnClickListener {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1896, HeaderClickListener.class);
        ma.O0000oO0_1896_20(HeaderClickListener.class);
    }

    HeaderClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
