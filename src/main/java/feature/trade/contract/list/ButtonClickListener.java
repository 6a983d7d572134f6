/*
 * A dialog button callback that carries a reference to one ContractListActivity. onBtnClick
 * receives the pressed button as an int and is implemented natively.
 */
package feature.trade.contract.list;

import com.s.ma;

import com.s.s;


import dialog.common.listener.button.OnButtonClickListener;

class ButtonClickListener implements OnButtonClickListener {
    final ContractListActivity participant;

    static {
        s.O0000oO0(1898, ButtonClickListener.class);
        ma.O0000oO0_1898_20(ButtonClickListener.class);
    }

    ButtonClickListener(ContractListActivity participant) {
        this.participant = participant;
    }

    @Override
    public native void onBtnClick(int button);
}
