/*
 * A RecyclerView adapter that lists trade price records from a List of DataBean entries.
 * replaceData swaps the list, addData appends to it, and OOO00OO returns the record at a position.
 * Each row binds through a PriceViewHolder that holds three TextViews, and selectedIndex records
 * one position, starting at 0.
 */
package feature.market.trade.adapter;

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

import feature.model.trade.data.TradeListResponse;

public class TradePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference as given, so later changes the caller makes to that list
     * show up here.
     */
    public List<TradeListResponse.DataBeanX.DataBean> dataList;

    public Context mContext;

    public String TAG = "CivilTail";
    /**
     * Defaults to 0, the first position.
     */
    public int selectedIndex = 0;

    // binds the native method implementations of this class
    static {
        s.O0000oO0(937, TradePriceAdapter.class);
        ma.O0000oO0_937_70(TradePriceAdapter.class);
    }

    public TradePriceAdapter(Context context, List<TradeListResponse.DataBeanX.DataBean> data) {
        this.mContext = context;
        this.dataList = data;
    }

    public native void replaceData(List<TradeListResponse.DataBeanX.DataBean> data);

    public native void addData(List<TradeListResponse.DataBeanX.DataBean> data);

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder v_holder, int position);

    public native TradeListResponse.DataBeanX.DataBean OOO00OO(int position);

    public class PriceViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView priceText; //价格
        public TextView tradePriceView;

        /**
         * Looks up the three TextViews by id once per holder, so rebinding a recycled row needs no
         * further findViewById calls.
         */
        public PriceViewHolder(View view) {
            super(view);
            timeText = (TextView) view.findViewById(R.id.tvItemProductTime);
            priceText = (TextView) view.findViewById(R.id.tvItemTradePrice);
            tradePriceView = (TextView) view.findViewById(R.id.tvItemTradePrice2);
            // Applies the bold typeface only when the shared GTConfig has one; otherwise the views
            // keep the typeface defined in the layout.
            if (GTConfig.instance().typefaceBold != null) {
                timeText.setTypeface(GTConfig.instance().typefaceBold);
                priceText.setTypeface(GTConfig.instance().typefaceBold);
                tradePriceView.setTypeface(GTConfig.instance().typefaceBold);
            }
        }

    }
}
