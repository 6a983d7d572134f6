/*
 * Click listener made for one trade row. It captures the TradeListAdapter and that row's
 * DealHistoryResponse data bean in final fields, so the native onClick always sees the same pair
 * it was given at construction.
 */
package pack.regular.maintain.CarTouch;

import com.s.ma;

import com.s.s;

import android.view.View;


import wonder.into.blame.ie.DealHistoryResponse;

class TradeItemClickListener implements View.OnClickListener {

    static {
        s.O0000oO0(1208, TradeItemClickListener.class);
        ma.O0000oO0_1208_20(TradeItemClickListener.class);
    }

    final TradeListAdapter adapter;
    final DealHistoryResponse.DataBeanX.DataBean dataBean;

    TradeItemClickListener(TradeListAdapter tradeListAdapter, DealHistoryResponse.DataBeanX.DataBean dataBean) {
        this.adapter = tradeListAdapter;
        this.dataBean = dataBean;
    }

    @Override
    public native void onClick(View view);
}
