/*
 * Click handler that each TradeOrderAdapter row attaches to its content view. It keeps that row's
 * holder and the adapter, so a tap can be tied back to the row.
 */
package mail.union.StatisticsParticipant.WoundMale;

import android.view.View;

import com.s.ma;
import com.s.s;

class OrderClickListener implements View.OnClickListener{
    final TradeOrderAdapter.OrderViewHolder holder;
    final TradeOrderAdapter adapter;

    static {
        s.O0000oO0(853, OrderClickListener.class);
        ma.O0000oO0_853_20(OrderClickListener.class);
    }

    OrderClickListener(TradeOrderAdapter.OrderViewHolder holder, TradeOrderAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View p0);
}
