/*
 * RecyclerView adapter for trade records built on BaseRecyclerAdapter, whose item lookup, count,
 * layout, holder creation, binding and refresh are native methods. TradeViewHolder resolves the
 * nine text views of one row once, so binding can fill product, time, lot, lot type, open and
 * close price, profit, commission and swap without repeated lookups.
 */
package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class TradeRecordAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter  {
    public Context context;
    /**
     * Starts as an empty result rather than null, so it exists before any data has been loaded.
     */
    public DataItemResult dataResult = new DataItemResult();
    public DataItemDetail selectedItem;

    // 注册本类的 native 方法
    static {
        s.O0000oO0(401, TradeRecordAdapter.class);
        ma.O0000oO0_401_90(TradeRecordAdapter.class);
    }

    public native DataItemDetail getItem(int position);
    /**
     * The constructor passes the context and RecyclerView up to the base adapter, then also keeps
     * the context in its own public field.
     */
    private native void o000oOO0(TradeViewHolder pageHolder);public TradeRecordAdapter(Context mContext, RecyclerView recyclerView) {
        super(mContext, recyclerView);
        this.context = mContext;
    }

    @Override
    public native int getItemCount();

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, int position);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

    @Override
    public native void refreshData();

    /**
     * Non-static inner class, so each holder is created through an adapter instance. findViewById
     * returns null for any id the row layout lacks, so that layout must define all nine ids.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder {
        public TextView productNameText;
        public TextView timeText;
        public TextView lotText;
        public TextView lotTypeText;
        public TextView openPriceText;
        public TextView closePriceText;
        public TextView profitText;
        public TextView commissionText;
        public TextView swapText;

        public TradeViewHolder(View itemView) {
            super(itemView);
            productNameText = (TextView) itemView.findViewById(R.id.trade_prd_name);
            timeText = (TextView) itemView.findViewById(R.id.trade_time);
            lotText = (TextView) itemView.findViewById(R.id.lotV);
            lotTypeText = (TextView) itemView.findViewById(R.id.lotV_type);
            openPriceText = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePriceText = (TextView) itemView.findViewById(R.id.trade_close_price);
            profitText = (TextView) itemView.findViewById(R.id.trade_profit);
            commissionText = (TextView) itemView.findViewById(R.id.trade_Commission);
            swapText = (TextView) itemView.findViewById(R.id.trade_swap);
        }
    }

}
