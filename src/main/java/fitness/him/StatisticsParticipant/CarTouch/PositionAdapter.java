/*
 * RecyclerView adapter whose rows come from PositionDataManager, bound through an inner view
 * holder that wires each row's text views and buttons. The constructor clears the manager's shared
 * cache, then fetches positions for the given category and type, then signals a data change.
 * Because of that order, each new adapter starts from a fresh fetch rather than from entries an
 * earlier user of the manager left behind. Binding, item lookup, counting and the refresh hooks
 * are native, and the fields declared here are the state the Java side gives them.
 */
package fitness.him.StatisticsParticipant.CarTouch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import fitness.flower.educational.CarTouch.PositionDataManager;

import java.util.List;

import mail.african.stability.ObleTro.BaseRecyclerAdapter;
import rifle.increasingly.CarTouch.StatisticsParticipant.OrderItem;

public class PositionAdapter extends BaseRecyclerAdapter {

    public String TAG = "PositionAdapter";
    public DataItemResult dataResult;
    public Context context;
    public int pageSize = 0;
    public int category;
    public int type;
    /**
     * Starts at -1, which lies outside every valid adapter position from 0 to getItemCount() minus
     * 1, so no row matches it until it is assigned.
     */
    public int selectedIndex = -1;
    public int loadState = 0;
    public long lastUpdateTime = 0L;

    static {
        s.O0000oO0(248, PositionAdapter.class);
        ma.O0000oO0_248_160(PositionAdapter.class);
    }

    public PositionAdapter(Context context, RecyclerView recyclerView, int category, int type) {
        super(context, recyclerView);
        this.category = category;
        this.type = type;
        dataResult = new DataItemResult();
        this.context = context;
        // Clearing the singleton's cache first means getPositions below runs against an empty
        // cache. Because the manager is shared, this also empties the cache for every other user
        // of the manager.
        PositionDataManager.getInstance().cache.clear();
        // The fetched result replaces the placeholder created above and becomes the adapter's
        // data. notifyDataChanged must follow this assignment so that the base adapter redraws
        // from the new data.
        dataResult = PositionDataManager.getInstance().getPositions(category, type);
        notifyDataChanged();
    }

    /**
     * Static bridge matching the private o0o0O0(String), so other classes in this package can pass
     * a message through this adapter.
     */
    static native void access$13100(PositionAdapter adapter, String message);

    /**
     * Static bridge matching the private o0o0OO0o(item), so other classes in this package can get
     * its boolean verdict on a DataItemDetail.
     */
    static native boolean access$13900(PositionAdapter adapter, DataItemDetail item);

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, final int position);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

    /**
     * A public overload that takes a TextView, unlike the private synchronized overload below that
     * takes a whole holder.
     */
    public native void o000oOO0(TextView tv, DataItemDetail item);

    /**
     * Declared synchronized, so calls on the same adapter hold its monitor and run one at a time
     * even when made from different threads.
     */
    private synchronized native void o000oOO0(final PositionViewHolder holder, final DataItemDetail item);

    private native void o0o0O0(String message);

    private native boolean o0o0OO0o(DataItemDetail item);

    @Override
    public native int getItemCount();

    public native DataItemDetail getItem(int position);

    @Override
    public native void refreshData();

    @Override
    public native void refreshOrder(int group);

    @Override
    public native void refreshPrice(int group);

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing PositionAdapter
     * and its native handlers can reach that adapter's fields.
     */
    public class PositionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public OrderItem item;
        public View contentView;
        public TextView productNameText;
        public TextView timeText;
        public TextView openPriceText;
        public TextView closePriceText;
        public TextView profitText;
        public TextView profitRateText;
        public TextView orderNumText;
        public TextView orderIdText;
        public View modifyButton;
        public View chartButton;
        public View closeButton;
        public ImageView checkBox;
        public TextView saleTypeText;
        public TextView saleNumText;

        static {
            s.O0000oO0(247, PositionViewHolder.class);
            ma.O0000oO0_247_80(PositionViewHolder.class);
        }

        /**
         * Looks up each child view once per holder, so binding does not search the view tree
         * again. The inflated layout must contain these ids. contentView, closeButton,
         * modifyButton, chartButton and checkBox are dereferenced right away, so a missing one
         * throws a NullPointerException.
         */
        public PositionViewHolder(final View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.tv_check);
            orderIdText = (TextView) itemView.findViewById(R.id.trade_order_id);
            productNameText = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPriceText = (TextView) itemView.findViewById(R.id.trade_open_price);
            closePriceText = (TextView) itemView.findViewById(R.id.trade_close_price);
            timeText = (TextView) itemView.findViewById(R.id.trade_time);
            profitText = (TextView) itemView.findViewById(R.id.trade_profit);
            profitRateText = (TextView) itemView.findViewById(R.id.trade_profit_rate);
            contentView = itemView.findViewById(R.id.rl_content);
            saleTypeText = (TextView) itemView.findViewById(R.id.tv_trade_sale_type);
            saleNumText = (TextView) itemView.findViewById(R.id.tv_trade_sale_num);
            orderNumText = (TextView) itemView.findViewById(R.id.trade_prd_order_num);
            closeButton = itemView.findViewById(R.id.close_btn);
            modifyButton = itemView.findViewById(R.id.modify_btn);
            chartButton = itemView.findViewById(R.id.chart_btn);
            // These five clickable views all share this holder as their listener, so onClick has
            // to tell them apart by the View it receives.
            contentView.setOnClickListener(this);
            closeButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
            chartButton.setOnClickListener(this);
            checkBox.setOnClickListener(this);
            // Bold face is applied only when the global config provides one; otherwise every text
            // view keeps the layout's typeface. Six views get it. productNameText, timeText,
            // saleTypeText and orderNumText always keep the layout's typeface.
            if (GTConfig.instance().typefaceBold != null) {
                openPriceText.setTypeface(GTConfig.instance().typefaceBold);
                closePriceText.setTypeface(GTConfig.instance().typefaceBold);
                saleNumText.setTypeface(GTConfig.instance().typefaceBold);
                profitRateText.setTypeface(GTConfig.instance().typefaceBold);
                profitText.setTypeface(GTConfig.instance().typefaceBold);
                orderIdText.setTypeface(GTConfig.instance().typefaceBold);
            }
        }

        private native void oO00o0Oo();

        public native void Oo000o0(View view);

        public native void o0o00Oo0(View view);

        public native void oOOO0O0O();

        public native void oooOo0O(View view);

        @Override
        public native void onClick(View v);

        public native void oOOoo0o();
    }
}
