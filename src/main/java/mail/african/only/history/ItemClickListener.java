/*
 * Click listener for a history row, holding the HistoryAdapter and one DataBean, both final, so
 * each listener stays tied to the bean it was built with; onClick is native.
 */
package mail.african.only.history;

import com.s.ma;

import android.view.View;

import com.s.s;

import intellectual.smart.exist.instrument.HistoryResponse;

class ItemClickListener implements View.OnClickListener {
    final HistoryAdapter owner;
    final HistoryResponse.DataBeanX.DataBean bean;

    static {
        s.O0000oO0(768, ItemClickListener.class);
        ma.O0000oO0_768_20(ItemClickListener.class);
    }

    ItemClickListener(HistoryAdapter owner, HistoryResponse.DataBeanX.DataBean bean) {
        this.owner = owner; this.bean = bean;
    }

    @Override
    native public void onClick(View v);
}
