/*
 * RecyclerView adapter over a list of deal-history data beans, with TradeViewHolder caching the
 * ten TextViews of one trade row. The constructor stores the context and the list exactly as
 * given. Counting items, creating and binding holders, looking up an item by position, and
 * replacing or appending data are all native. TradeItemClickListener, in the same package, pairs
 * an adapter with one bean so a row click can act on it.
 */
package pack.regular.maintain.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;

import java.util.List;

import wonder.into.blame.ie.DealHistoryResponse;

public class TradeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String TAG = "HowConcern";
    public List<DealHistoryResponse.DataBeanX.DataBean> dataList;
    public Context mContext;
    /**
     * Starts at 0, which is the first row, until some code assigns another value.
     */
    public int selectedPosition = 0;

    /**
     * Inner class, so each holder is tied to the adapter instance that created it.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder {
        public TextView directionView;
        public TextView forcedView;
        public TextView handlingFeeView;
        public TextView openPositionIdView;
        public TextView productView;
        public TextView tradeIdView;
        public TextView tradeLotView;
        public TextView tradePriceView;
        public TextView tradeTimeView;
        public TextView tradeTypeView;

        /**
         * Looks up every row view once by id, so binding does not have to repeat findViewById. If
         * an id is missing from the inflated layout, findViewById returns null, that field stays
         * null, and the typeface step below would then fail on it.
         */
        public TradeViewHolder(View view) {
            super(view);
            this.directionView = (TextView) view.findViewById(R.id.tvItemDirection);
            this.productView = (TextView) view.findViewById(R.id.tvItemProduct);
            this.tradeTypeView = (TextView) view.findViewById(R.id.tvItemTradeType);
            this.tradeTimeView = (TextView) view.findViewById(R.id.tvItemTradeTime);
            this.tradePriceView = (TextView) view.findViewById(R.id.tvItemTradePrice);
            this.tradeLotView = (TextView) view.findViewById(R.id.tvItemTradeLot);
            this.handlingFeeView = (TextView) view.findViewById(R.id.tvItemHandlingFee);
            this.openPositionIdView = (TextView) view.findViewById(R.id.tvItemOpenPositionId);
            this.tradeIdView = (TextView) view.findViewById(R.id.tvItemTradeId);
            this.forcedView = (TextView) view.findViewById(R.id.trade_forced);
            // Sets the bold typeface only when GTConfig provides one. Without it, the price, lot,
            // trade id, fee and open-position id views keep the layout's typeface. The direction,
            // product, type, time and forced views are never changed here.
            if (GTConfig.instance().typefaceBold != null) {
                this.tradePriceView.setTypeface(GTConfig.instance().typefaceBold);
                this.tradeLotView.setTypeface(GTConfig.instance().typefaceBold);
                this.tradeIdView.setTypeface(GTConfig.instance().typefaceBold);
                this.handlingFeeView.setTypeface(GTConfig.instance().typefaceBold);
                this.openPositionIdView.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }

    static {
        // Runs once at class initialization, before any adapter is constructed or any native
        // method here is reached.
        s.O0000oO0(1209, TradeListAdapter.class);
        ma.O0000oO0_1209_70(TradeListAdapter.class);
    }

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    /**
     * Keeps the caller's list reference instead of a copy, so later changes the caller makes to
     * that list are visible through dataList.
     */
    public TradeListAdapter(Context context, List<DealHistoryResponse.DataBeanX.DataBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public native DealHistoryResponse.DataBeanX.DataBean oo00OoO0(int position);

    public native void replaceData(List<DealHistoryResponse.DataBeanX.DataBean> list);

    public native void addData(List<DealHistoryResponse.DataBeanX.DataBean> list);
}
