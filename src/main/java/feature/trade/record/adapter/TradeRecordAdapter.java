/*
 * A RecyclerView adapter over a list of TradeRecordBean.DataBeanX.DataBean records. The
 * constructor keeps the caller's list, addData and replaceData take new lists, and the count,
 * create and bind methods are native. RecordViewHolder looks up six TextViews once per row view
 * and applies a shared bold typeface to four of them.
 */
package feature.trade.record.adapter;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;

import common.base.bean.trade.TradeRecordBean;

import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<TradeRecordBean.DataBeanX.DataBean> dataList;
    public int itemOffset = 0;
    public String TAG = "JuiceApparent";

    static {
        s.O0000oO0(1894, TradeRecordAdapter.class);
        ma.O0000oO0_1894_70(TradeRecordAdapter.class);
    }

    native public TradeRecordBean.DataBeanX.DataBean getItem(int pos);

    /**
     * The list is stored by reference rather than copied, so the caller's later changes to it are
     * visible here. RecyclerView only redraws after a notify call, though.
     */
    public TradeRecordAdapter(Context mContext, List<TradeRecordBean.DataBeanX.DataBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    native public void addData(List<TradeRecordBean.DataBeanX.DataBean> dataList);

    native public void replaceData(List<TradeRecordBean.DataBeanX.DataBean> dataList);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native int getItemCount();

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter and can only be
     * created through an adapter instance.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView productIdText;
        public TextView tradeTimeText;
        public TextView tradePriceText;
        public TextView profitText;
        public TextView tradeAmountText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            // Each lookup runs once per holder and is reused for every bind. The row layout must
            // contain these ids; otherwise the field stays null and the setTypeface calls below
            // throw whenever a bold typeface is set.
            typeText = itemView.findViewById(R.id.tvItemType);
            productIdText = itemView.findViewById(R.id.tvItemProductId);
            tradeTimeText = itemView.findViewById(R.id.tvItemTradeTime);
            tradePriceText = itemView.findViewById(R.id.tvItemTradePricePre);
            profitText = itemView.findViewById(R.id.tvItemShouzhi);
            tradeAmountText = itemView.findViewById(R.id.tvItemTradePriceed);

            // With no bold typeface configured, all six fields keep the layout's typeface.
            // typeText and tradeTimeText keep it in either case.
            if (GTConfig.instance().typefaceBold != null) {
                tradePriceText.setTypeface(GTConfig.instance().typefaceBold);
                profitText.setTypeface(GTConfig.instance().typefaceBold);
                tradeAmountText.setTypeface(GTConfig.instance().typefaceBold);
                productIdText.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }
}
