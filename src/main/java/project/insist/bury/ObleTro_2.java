/*
 * A RecyclerView adapter over a list of order records that holds the context, that list and a
 * selected position starting at 0. Creating and binding rows, counting, appending, replacing and
 * fetching a record by index are all native. The Java side only stores the constructor arguments
 * and defines ObleTro_3, the row holder that looks up eleven TextViews and gives six of them the
 * bold typeface when one is configured.
 */
package project.insist.bury;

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

import rifle.useful.stretch.another.OrderRecordResponse;

public class ObleTro_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context mContext;
    public List<OrderRecordResponse.DataBeanX.DataBean> dataList;
    public String TAG = "ContentPriority";
    public int selectedPosition = 0;    // 选中的position

    // 注册本地方法实现
    static {
        s.O0000oO0(1357, ObleTro_2.class);
        ma.O0000oO0_1357_70(ObleTro_2.class);
    }

    public ObleTro_2(Context context, List<OrderRecordResponse.DataBeanX.DataBean> dataList) {
        mContext = context;
        // The caller's list is stored as given, not copied, so later changes the caller makes to
        // that list are what the adapter sees.
        this.dataList = dataList;
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native int getItemCount();

    public native void addData(List<OrderRecordResponse.DataBeanX.DataBean> data);

    public native void replaceData(List<OrderRecordResponse.DataBeanX.DataBean> data);

    public native OrderRecordResponse.DataBeanX.DataBean O0OoO0(int index);


    /**
     * An inner, non-static class, so every holder keeps a reference to the adapter that created
     * it.
     */
    public class ObleTro_3 extends RecyclerView.ViewHolder {

        public TextView directionText;
        public TextView productText;
        public TextView tradeTypeText;
        public TextView tradeTimeText;
        public TextView tradePriceText;
        public TextView successPriceText;
        public TextView tradeLotText;
        public TextView successIdText;
        public TextView openPendingIdText;
        public TextView successPriceTitle;
        public TextView validityIdText;

        public ObleTro_3(View itemView) {
            super(itemView);
            // Each cast expects the id to name a TextView in the row layout; an id missing from
            // that layout gives null here, and the first call on that field would then throw.
            directionText = (TextView)itemView.findViewById(R.id.tvItemDirection);
            productText = (TextView)itemView.findViewById(R.id.tvItemProduct);
            tradeTypeText = (TextView)itemView.findViewById(R.id.tvItemTradeType);
            tradeTimeText = (TextView)itemView.findViewById(R.id.tvItemTradeTime);
            tradePriceText = (TextView)itemView.findViewById(R.id.tvItemTradePrice);
            successPriceText = (TextView)itemView.findViewById(R.id.tvItemSuccessPrice);
            tradeLotText = (TextView)itemView.findViewById(R.id.tvItemTradeLot);
            successIdText = (TextView)itemView.findViewById(R.id.tvItemSuccessId);
            openPendingIdText = (TextView)itemView.findViewById(R.id.tvItemOpenPendingId);
            validityIdText = (TextView)itemView.findViewById(R.id.tvItemyouxiaoqiId);
            successPriceTitle = (TextView)itemView.findViewById(R.id.success_price_title);


            // When typefaceBold is null every row keeps the layout's typeface. Direction, product,
            // trade type, trade time and the success price title are never made bold here.
            if (GTConfig.instance().typefaceBold != null) {
                tradePriceText.setTypeface(GTConfig.instance().typefaceBold);
                successPriceText.setTypeface(GTConfig.instance().typefaceBold);
                tradeLotText.setTypeface(GTConfig.instance().typefaceBold);
                successIdText.setTypeface(GTConfig.instance().typefaceBold);
                openPendingIdText.setTypeface(GTConfig.instance().typefaceBold);
                validityIdText.setTypeface(GTConfig.instance().typefaceBold);
            }

        }
    }
}
