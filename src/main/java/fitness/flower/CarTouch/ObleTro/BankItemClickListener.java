/*
 * A click listener that showBankList creates once for each bank row. It carries that row's bean,
 * the full list being rendered and the row's index, so the native onClick can act on that one
 * card.
 */
package fitness.flower.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.view.View;


import java.util.List;

import project.insist.proposed.BankListResponse;

class BankItemClickListener implements View.OnClickListener {
    final BankListFragment participant;
    final BankListResponse.DataBean.BankListBean bean;
    /**
     * This is a raw List. showBankList passes the same list it renders, so it is not the
     * fragment's bankList field.
     */
    final List bankList;
    final int position;

    // Binds the native implementations of this class
    static {
        s.O0000oO0(217, BankItemClickListener.class);
        ma.O0000oO0_217_20(BankItemClickListener.class);
    }

    BankItemClickListener(BankListFragment participant, BankListResponse.DataBean.BankListBean bean, List bankList, int position) {
        this.participant = participant;
        this.bean = bean;
        this.bankList = bankList;
        this.position = position;
    }

    @Override
    public native void onClick(View view);
}
