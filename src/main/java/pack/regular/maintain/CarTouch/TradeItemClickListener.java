package pack.regular.maintain.CarTouch;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import wonder.into.blame.ie.TradeHistoryResponse;

/**
 * Click listener tied to one adapter and one trade row.
 */
class TradeItemClickListener implements View.OnClickListener {

    static {
        // Static block runs at class load, before onClick can be reached.
        NativeRegistry.registerClass(1208, TradeItemClickListener.class);
        NativeClassHooks.bindClass_1208_20(TradeItemClickListener.class);
    }

    final TradeListAdapter adapter;
    /**
     * The row is captured when the listener is built, so a later change to the adapter list does
     * not change which item this click refers to.
     */
    final TradeHistoryResponse.DataBeanX.DataBean dataBean;

    TradeItemClickListener(TradeListAdapter tradeListAdapter, TradeHistoryResponse.DataBeanX.DataBean dataBean) {
        this.adapter = tradeListAdapter;
        this.dataBean = dataBean;
    }

    @Override
    public native void onClick(View view);
}
