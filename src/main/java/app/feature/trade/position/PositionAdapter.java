/*
 * A RecyclerView adapter for open trade positions, built on a base adapter that is given the
 * RecyclerView. It holds the row data in a DataItemResult and binds each row through a
 * PositionHolder. Item lookup, counting, binding, price refresh and data refresh are native. Each
 * holder finds its text and button views once and routes the content area and three button clicks
 * to its own onClick.
 */
package app.feature.trade.position;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter {
    public String TAG = "PositionAdapter";
    /**
     * result starts as a new DataItemResult, so it is not null before any data is loaded.
     */
    public DataItemResult result = new DataItemResult();
    public Context context;

    static {
        s.O0000oO0(1196, PositionAdapter.class);
        ma.O0000oO0_1196_150(PositionAdapter.class);
    }

    /**
     * The RecyclerView goes to the base adapter; the context is also kept here for this class's
     * own use.
     */
    public PositionAdapter(Context context, RecyclerView mRecyclerView) {
        super(context, mRecyclerView);
        this.context = context;
    }

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    @Override
    public native void refreshPrice(ArrayList<Integer> itemsToRefresh);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, int position);

    /**
     * A second updateViews overload that takes a list of payloads instead of a position; Java
     * picks it by the argument types at the call site.
     */
    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

    /**
     * Declared synchronized, so calls on the same adapter instance are serialized: two threads
     * cannot run this method on one adapter at the same time.
     */
    private synchronized native void o000oOO0(PositionHolder holder, DataItemDetail item);

    @Override
    public native void refreshData();

    private native boolean o0o0OO0o(DataItemDetail item);

    private native void o0o0O0(String str);

    /**
     * These static methods are package-visible and take the adapter as their first argument. Their
     * remaining parameters match the private o0o0O0 and o0o0OO0o.
     */
    static native void access$13100(PositionAdapter adapter, String str);

    static native boolean access$13900(PositionAdapter adapter, DataItemDetail item);

    public native DataItemDetail getItem(int position);

    @Override
    public native int getItemCount();

    /**
     * Public overload sharing its name with the private synchronized method. It takes a TextView
     * and an item rather than a holder and an item, so it is neither private nor synchronized.
     */
    public native void o000oOO0(TextView priceView, DataItemDetail detail);

    /**
     * Non-static inner class, so every holder keeps a reference to an enclosing PositionAdapter
     * and can only be created through an adapter instance.
     */
    public class PositionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView productName;
        public TextView orderNum;
        public TextView saleType;
        public TextView saleNum;
        public TextView closePrice;
        public TextView profitRate;
        public TextView openPrice;
        public TextView profit;
        public TextView tradeTime;
        public View chartButton;
        public View closeButton;
        public View contentView;
        public View divider;
        public View modifyButton;

        static {
            s.O0000oO0(1195, PositionHolder.class);
            ma.O0000oO0_1195_60(PositionHolder.class);
        }

        public PositionHolder(View itemView) {
            super(itemView);
            // Each lookup needs the inflated row to contain that id; a missing id leaves the field
            // null. For contentView and the three buttons, that null throws NullPointerException
            // at the setOnClickListener calls below. The five typeface fields fail the same way
            // when a bold typeface is set.
            this.productName = (TextView) itemView.findViewById(R.id.trade_prd_name);
            this.openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            this.closePrice = (TextView) itemView.findViewById(R.id.trade_close_price);
            this.tradeTime = (TextView) itemView.findViewById(R.id.trade_time);
            this.profit = (TextView) itemView.findViewById(R.id.trade_profit);
            this.profitRate = (TextView) itemView.findViewById(R.id.trade_profit_rate);
            this.contentView = itemView.findViewById(R.id.rl_content);
            this.saleType = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            this.saleNum = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);
            this.orderNum = (TextView) itemView.findViewById(R.id.trade_prd_order_num);
            this.divider = itemView.findViewById(R.id.divide);
            this.closeButton = itemView.findViewById(R.id.close_btn);
            this.modifyButton = itemView.findViewById(R.id.modify_btn);
            this.chartButton = itemView.findViewById(R.id.chart_btn);
            // All four clickable areas share this holder as their listener, so the clicked View is
            // the only thing that tells onClick which one was pressed.
            this.contentView.setOnClickListener(this);
            this.closeButton.setOnClickListener(this);
            this.modifyButton.setOnClickListener(this);
            this.chartButton.setOnClickListener(this);
            // The bold typeface is applied only when the config has one. Otherwise the five price
            // and amount fields keep the font from the layout, and the other text fields keep it
            // in every case.
            if (GTConfig.instance().typefaceBold != null) {
                this.openPrice.setTypeface(GTConfig.instance().typefaceBold);
                this.closePrice.setTypeface(GTConfig.instance().typefaceBold);
                this.saleNum.setTypeface(GTConfig.instance().typefaceBold);
                this.profitRate.setTypeface(GTConfig.instance().typefaceBold);
                this.profit.setTypeface(GTConfig.instance().typefaceBold);
            }

        }

        @Override
        public native void onClick(View v);

        /**
         * Four public native methods each take a View and can be called from outside the holder.
         */
        public native void Oo000o0(View view);

        public native void o0OOO0OO(View view);

        public native void o0o00Oo0(View view);

        public native void oooOo0O(View view);
    }
}
