/*
 * RecyclerView adapter for a slice of trade records taken from the TradeDataManager singleton. The
 * constructor copies the items between startIndex and endIndex into a fresh DataItemResult and
 * then announces the change, so the list holds data as soon as the adapter is built. Later
 * refreshes and row binding go through native methods. Each row uses TradeViewHolder, which looks
 * up the price, order id, status, count and divider views once. It also applies the shared bold
 * typeface to the numeric fields when one is configured.
 */
package rifle.increasingly.habitat.WoundMale;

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

public class TradeRecordAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter
{
      public String TAG = "EvaluateLight";
      /**
       * Created empty in the constructor and filled before notifyDataChanged, so it is not null
       * once construction finishes.
       */
      public DataItemResult result;
      /**
       * Stored from the constructor argument; no Java code in this class reads it.
       */
      public boolean showDetail;
      public int startIndex;
      public int endIndex;
      public Context context;

      private native synchronized void o000oOO0(TradeViewHolder holder, DataItemDetail detail);

     public native DataItemDetail O00o00o0(int position);

     public native String eC();

     public native DataItemDetail getItem(int position);

     @Override
     public native int getItemCount();

     @Override
     public native int getLayoutID();

     @Override
     public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

     public native void o00OOo(int position);

     @Override
     public native void refreshData();

     @Override
     public native void refreshOrder(int position);

     @Override
     public native void refreshPrice(ArrayList<Integer> positions);

     @Override
     public native void updateViews(RecyclerView.ViewHolder holder, int position);

     @Override
     public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

     public TradeRecordAdapter(Context context, RecyclerView recyclerView, int startIndex, int endIndex, boolean showDetail)
    {
        super(context, recyclerView);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.showDetail = showDetail;
        // The order matters here: the result is created, then filled with the requested index
        // range, and only then is the change announced. That way the first notify already sees the
        // loaded items.
        this.result = new DataItemResult();
        this.context = context;
        this.result.appendItems(fitness.flower.educational.CarTouch.TradeDataManager.getInstance().getTradeItems(startIndex, endIndex));
        this.notifyDataChanged();
    }

    static {
        s.O0000oO0(1511, TradeRecordAdapter.class);
        ma.O0000oO0_1511_140(TradeRecordAdapter.class);
    }

    /**
     * Holds a row's child views, so each is found by id once per holder rather than on every bind.
     */
    public class TradeViewHolder extends RecyclerView.ViewHolder
    {
          public TextView openPriceText;
          public TextView orderIdText;
          public TextView statusText;
          public TextView numText;
          public TextView closePriceText;
          public View contentView;
          public View divider;

         public TradeViewHolder(View containerView)
        {
            super(containerView);
            this.openPriceText = (TextView) containerView.findViewById(R.id.trade_open_price);
            this.orderIdText = (TextView) containerView.findViewById(R.id.trade_order_id);
            this.contentView = containerView.findViewById(R.id.rl_content);
            this.statusText = (TextView) containerView.findViewById(R.id.trade_status);
            this.numText = (TextView) containerView.findViewById(R.id.tv_trade_num);
            this.divider = containerView.findViewById(R.id.divide);
            this.closePriceText = (TextView) containerView.findViewById(R.id.trade_close_price);
            // The bold typeface is optional; when it is null, the fields keep the layout's
            // typeface. statusText is never restyled here, only the open and close prices, the
            // count and the order id.
            if (GTConfig.instance().typefaceBold != null) {
                this.openPriceText.setTypeface(GTConfig.instance().typefaceBold);
                this.closePriceText.setTypeface(GTConfig.instance().typefaceBold);
                this.numText.setTypeface(GTConfig.instance().typefaceBold);
                this.orderIdText.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }
}
