/*
 * RecyclerView adapter for a list of trade records. Each row is a TradeViewHolder whose text views
 * cover direction, product, trade and open times, open and close prices, position id, lot size,
 * win/loss, pending order id and interest. The constructor stores the context and list. Replacing
 * and appending data, row lookup, counting, holder creation and binding are native methods working
 * on dataList. Most numeric row fields take the shared bold typeface from GTConfig when one is
 * configured.
 */
package mail.union.rice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.s.ma;
import com.s.s;

import java.util.List;

import project.insist.heritage.TradeRecordBean;

/**
 * 交易列表适配器
 */
public class TradeRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String TAG = "PoetYard";

    public int selectedPosition = 0;//选中的position
    public Context mContext;
    /**
     * The constructor keeps the caller's list object itself, not a copy, so changes the caller
     * makes to it show here until this field is reassigned.
     */
    public List<TradeRecordBean.DataBeanX.DataBean> dataList;

    static {
        // Binds the native implementations of this class.
        s.O0000oO0(863, TradeRecordAdapter.class);
        ma.O0000oO0_863_70(TradeRecordAdapter.class);
    }

    /**
     * Only stores the two references; it does no validation or change notification, so a null list
     * is accepted at this point.
     */
    public TradeRecordAdapter(Context context, List<TradeRecordBean.DataBeanX.DataBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public native void replaceData(List<TradeRecordBean.DataBeanX.DataBean> mDatas);

    public native void addData(List<TradeRecordBean.DataBeanX.DataBean> mDatas);

    /**
     * Native lookup that returns the row bean for one adapter position.
     */
    public native TradeRecordBean.DataBeanX.DataBean o0OOoO0(int position);

    @Override
    public native int getItemCount();

    /**
     * Non-static inner class, so every holder keeps a reference to its enclosing adapter.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder {
        public TextView directionView;       // 持仓方向
        public TextView productView;         // 产品明细
        public TextView tradeTimeView;       // 交易时间
        public TextView closePriceView;      // 平仓价格
        public TextView openPriceView;       // 开仓价格
        public TextView positionIdView;      // 仓位ID
        public TextView tradeLotView;        // 交易手数
        public TextView winLossView;         // 输赢
        public TextView openTimeView;        // 开仓时间
        public TextView openPendingIdView;  //挂单id
        public TextView interestView;        // 息费


        /**
         * Looks up each row view once, so binding can set text without repeated findViewById
         * calls. A lookup returns null if the inflated layout lacks that id.
         */
        public TradeViewHolder(View itemView) {
            super(itemView);
            directionView = itemView.findViewById(R.id.tvItemDirection);
            productView = itemView.findViewById(R.id.tvItemProduct);
            tradeTimeView = itemView.findViewById(R.id.tvItemTradeTime);
            closePriceView = itemView.findViewById(R.id.tvItemClosePrice);
            openPriceView = itemView.findViewById(R.id.tvItemOpenPrice);
            positionIdView = itemView.findViewById(R.id.tvItempositionId);
            tradeLotView = itemView.findViewById(R.id.tvItemTradeLot);
            winLossView = itemView.findViewById(R.id.tvItemWinLoss);
            openTimeView = itemView.findViewById(R.id.tvItemOpenTime);
            openPendingIdView = itemView.findViewById(R.id.tvItemOpenPendingId);
            interestView = itemView.findViewById(R.id.tvItemlixi);

            // The bold typeface is applied only when GTConfig has one; otherwise the layout's
            // typeface stays. directionView, productView and tradeTimeView are never given it in
            // either case.
            if (GTConfig.instance().typefaceBold != null) {
                closePriceView.setTypeface(GTConfig.instance().typefaceBold);
                openPriceView.setTypeface(GTConfig.instance().typefaceBold);
                positionIdView.setTypeface(GTConfig.instance().typefaceBold);
                tradeLotView.setTypeface(GTConfig.instance().typefaceBold);
                winLossView.setTypeface(GTConfig.instance().typefaceBold);
                openTimeView.setTypeface(GTConfig.instance().typefaceBold);
                openPendingIdView.setTypeface(GTConfig.instance().typefaceBold);
                interestView.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);


}
