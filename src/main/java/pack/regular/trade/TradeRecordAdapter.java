/*
 * RecyclerView adapter that lists trade records held in a DataItemResult. RecordViewHolder looks
 * up the row's TextViews once per inflated row and sets three fixed label texts there, so binding
 * does not repeat them. When the shared GTConfig instance provides a bold typeface, the holder
 * applies it to the price, income and product views. The record list sits in the data field and
 * can be replaced through updateData or setData. Row creation, binding, item lookup and counting
 * are all native methods that read that field.
 */
package pack.regular.trade;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

public class TradeRecordAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public DataItemResult data;

    static {
        s.O0000oO0(1186, TradeRecordAdapter.class);
        ma.O0000oO0_1186_70(TradeRecordAdapter.class);
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder{
        public TextView typeView, productIdView, tradeTimeView, tradePreView;
        public TextView incomeView, tradePostView;


        public TextView chargeView, afterView;
        public TextView prePriceView;

        /**
         * The inflated row layout has to contain tvItemPre, tvItemCharge and tvItemAfter, since
         * setText is called on those views without a null check and a missing id would throw.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);

            typeView = itemView.findViewById(R.id.tvItemType);
            productIdView = itemView.findViewById(R.id.tvItemProductId);
            tradeTimeView = itemView.findViewById(R.id.tvItemTradeTime);
            tradePreView = itemView.findViewById(R.id.tvItemTradePricePre);
            incomeView = itemView.findViewById(R.id.tvItemShouzhi);
            tradePostView = itemView.findViewById(R.id.tvItemTradePriceed);

            prePriceView = itemView.findViewById(R.id.tvItemPre);
            chargeView = itemView.findViewById(R.id.tvItemCharge);
            afterView = itemView.findViewById(R.id.tvItemAfter);

            // These labels are the same for every row, so setting them once per holder avoids
            // resetting them on each bind.
            prePriceView.setText(AppMain.getAppString(R.string.pre_price_extra_ut));
            chargeView.setText(AppMain.getAppString(R.string.shouzhi_ut));
            afterView.setText(AppMain.getAppString(R.string.ed_price_extra_ut));

            // When no bold typeface is configured, the four value views keep the typeface from the
            // layout.
            if(GTConfig.instance().typefaceBold != null) {
                tradePreView.setTypeface(GTConfig.instance().typefaceBold);
                incomeView.setTypeface(GTConfig.instance().typefaceBold);
                tradePostView.setTypeface(GTConfig.instance().typefaceBold);
                productIdView.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }

    public final String sourceTag = "IntensityDirectly";
    public final int viewFlags = 0;

    /**
     * Keeps references to the caller's context and DataItemResult, so later changes to that result
     * object are seen by the adapter.
     */
    public TradeRecordAdapter(Context context, DataItemResult data) {
        this.context = context;
        this.data = data;
    }

    public native void updateData(DataItemResult data) ;

    public native void setData(DataItemResult data);

    public native DataItemDetail getItem(int i);

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, final int position);
}
