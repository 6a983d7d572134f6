/*
 * Recycler adapter listing trade orders held in a DataItemResult. Layout choice, item count,
 * binding and data access are implemented natively. Refreshes come in three scopes: the whole
 * list, the prices at given positions, or a single order by ticket. Each row's view holder looks
 * up its order fields once. It routes clicks from the content area and the close, modify and chart
 * buttons into one onClick handler.
 */
package fitness.persuade.ObleTro.ObleTro;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import java.util.ArrayList;
import java.util.List;

import numerous.cope.only.word.ChartButton;

public class TradeOrderAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter {
    public String TAG = "EnterAdditional";
    public Context context;
    public int state = 0;
    /**
     * Starts at -1, which lies outside every valid adapter position.
     */
    public int selectedPosition = -1;
    public int refreshCount = 0;
    /**
     * Zero until a click time is recorded.
     */
    public long lastClickTime = 0;
    /**
     * Starts as an empty result, not null.
     */
    public DataItemResult dataResult = new DataItemResult();

    static {
        // binds the native implementations of this class
        s.O0000oO0(300, TradeOrderAdapter.class);
        ma.O0000oO0_300_160(TradeOrderAdapter.class);
    }

    /**
     * Both arguments go to the base adapter, and the context is also kept here.
     */
    public TradeOrderAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    @Override
    public native int getItemCount();

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, int position);

    /**
     * Overload that takes a payload list instead of a position.
     */
    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

    @Override
    public native void refreshData();

    /**
     * Takes only the positions whose prices need redrawing, not the whole list.
     */
    @Override
    public native void refreshPrice(ArrayList<Integer> positions);

    /**
     * Targets one order by its ticket number rather than by adapter position.
     */
    @Override
    public native void refreshOrder(int ticket);

    public native DataItemDetail getItem(int postion);

    private native void o0o0O0(String text);

    static native void access$13100(TradeOrderAdapter adapter, String text);

    /**
     * Declared synchronized, so concurrent calls on the same adapter lock on it and run one at a
     * time.
     */
    private synchronized native void o000oOO0(OrderViewHolder baseHolder, DataItemDetail data);

    private native boolean o0o0OO0o(DataItemDetail item);

    static native boolean access$13900(TradeOrderAdapter adapter, DataItemDetail item);

    /**
     * Public overload with the same name that targets a single text view instead of a whole
     * holder.
     */
    public native void o000oOO0(TextView textView, DataItemDetail item);

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter that created it.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tradeOrderId, prdName, openPrice, closePrice, tradeTime, profit, profitRate, saleType, saleNum;
        public View contentLayout, closeBtn, modifyBtn;
        public ChartButton chartBtn;

        static {
            // binds the native implementations of this class
            s.O0000oO0(299, OrderViewHolder.class);
            ma.O0000oO0_299_60(OrderViewHolder.class);
        }

        public OrderViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so rebinding a reused row does not search the
            // layout again.
            tradeOrderId = (TextView) itemView.findViewById(R.id.trade_order_id);
            prdName = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);
            tradeTime = (TextView) itemView.findViewById(R.id.trade_time);
            profit = (TextView) itemView.findViewById(R.id.trade_profit);
            profitRate = (TextView) itemView.findViewById(R.id.trade_profit_rate);
            contentLayout = itemView.findViewById(R.id.rl_content);
            saleType = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            saleNum = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);
            closeBtn = itemView.findViewById(R.id.close_btn);
            modifyBtn = itemView.findViewById(R.id.modify_btn);
            // The cast throws ClassCastException if the layout puts a different view type under
            // this id.
            chartBtn = (ChartButton) itemView.findViewById(R.id.chart_btn);
            // All four clickable views share this holder as their listener, so onClick has to tell
            // them apart by the view it receives.
            contentLayout.setOnClickListener(this);
            closeBtn.setOnClickListener(this);
            modifyBtn.setOnClickListener(this);
            chartBtn.setOnClickListener(this);
        }


        @Override
        public native void onClick(View v);

        public native void oO0O();

        public native void oOOo000O();

        public native void oOOoo0o();

        public native void oOoOoo0O();
    }


}
