/*
 * A View click listener holding one ContractListActivity. ContractListActivity also exposes a
 * public onFooterClick(View), and onClick here is native.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;

import android.view.View;


class FooterClickListener implements View.OnClickListener {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1897, FooterClickListener.class);
        ma.O0000oO0_1897_20(FooterClickListener.class);
    }

    FooterClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View view);
}
