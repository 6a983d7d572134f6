/*
 * RecyclerView adapter on BaseRecyclerAdapter for trade rows. Each TradeHolder looks up its name,
 * direction, order id, lot, time, deal price, forced and arrow views once, and the native
 * updateViews overloads fill them in, either fully by position or partly from a payload list. Row
 * data sits in a DataItemResult that starts empty, and refreshData, getItemCount and getItem work
 * on it in native code.
 */
package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class WatchListAdapter extends ui.recycler.adapter.base.BaseRecyclerAdapter {
    public Context context;
    /**
     * Has no initializer, so it is null until something assigns it.
     */
    public DataItemDetail detail;
    public DataItemResult result;

    public WatchListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Also passed to super; this copy is kept for the adapter's own use.
        this.context = context;
        // Set to an empty result at construction, so result is never null before its first
        // refresh.
        this.result = new DataItemResult();
    }

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View convertView, int viewType);

    @Override
    public native int getItemCount();

    public native DataItemDetail getItem(int pos);

    @Override
    public native int getLayoutID();

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, int position);

    /**
     * 更新视图(局部更新)
     */
    @Override
    public native void updateViews(RecyclerView.ViewHolder olderHolder, List payloads);

    /**
     * 绑定holder
     */
    private native void o000oOO0(TradeHolder holder);

    /**
     * Inner class, so each holder belongs to a WatchListAdapter instance.
     */
    public class TradeHolder extends RecyclerView.ViewHolder {
        public ImageView arrowView;
        public TextView nameView;
        public TextView priceView;
        public TextView directionView; // 交易方向
        public TextView orderIdView;
        public TextView lotView;
        public TextView timeView;
        public TextView forcedView;

        /**
         * Eight views are looked up once per holder; an id missing from the row layout leaves its
         * field null, and binding must allow for that.
         */
        public TradeHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.trade_prd_name);
            this.directionView = view.findViewById(R.id.trade_dir);
            this.orderIdView = view.findViewById(R.id.trade_order_id);
            this.lotView = view.findViewById(R.id.trade_lot);
            this.timeView = view.findViewById(R.id.trade_time);
            // Price shows the deal price, which has its own id unlike the trade_ ids around it.
            this.priceView = view.findViewById(R.id.DealPrice);
            this.forcedView = view.findViewById(R.id.trade_forced);
            this.arrowView = view.findViewById(R.id.item_value_arrow);
        }
    }

    @Override
    public native void refreshData();

    static {
        // Runs once when the class loads, before any adapter is created.
        s.O0000oO0(1461, WatchListAdapter.class);
        ma.O0000oO0_1461_90(WatchListAdapter.class);
    }
}
