/*
 * RecyclerView adapter for trade orders filtered by one category and one status. The constructor
 * stores both filters and asks the OrderDataManager singleton for the matching items. It appends
 * them to dataResult and signals a data change, so the list has content before the first bind.
 * Each row's OrderViewHolder looks up its name, order ID and content views. It then attaches an
 * OrderClickListener that holds both the holder and this adapter.
 */
package mail.union.StatisticsParticipant.WoundMale;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import fitness.flower.educational.CarTouch.OrderDataManager;
import mail.african.stability.ObleTro.BaseRecyclerAdapter;
import occupy.given.ObleTro.ObleTro.ObleTro_2;

import java.util.ArrayList;
import java.util.List;

public class TradeOrderAdapter extends BaseRecyclerAdapter {
    public String TAG ="DimensionArrest";
    /**
     * Backing list for the rows. It is created and filled in the constructor, so it is not null
     * once construction finishes.
     */
    public DataItemResult dataResult;
    public ObleTro_2 callback;
    public int category;
    public int status;

    static {
        s.O0000oO0(855, TradeOrderAdapter.class);
        ma.O0000oO0_855_100(TradeOrderAdapter.class);
    }

    public TradeOrderAdapter(Context context, RecyclerView recyclerView, int category, int status,
                             ObleTro_2 callback) {
        super(context, recyclerView);
        this.category = category;
        this.status=status;
        this.callback =callback;

        // The list must exist and be filled before notifyDataChanged runs, so that the change
        // signal is raised with the loaded rows already in place.
        dataResult = new DataItemResult();
        dataResult.appendItems(OrderDataManager.getInstance().queryItems(category, status));
        notifyDataChanged();
    }

    @Override
    public native int getItemCount();

    public native DataItemDetail getItem(int p0);

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View p0, int p1);

    @Override
    public native int getLayoutID();

    @Override
    public native void refreshPrice(ArrayList<Integer> p0);

    @Override
    public native void updateViews(RecyclerView.ViewHolder p0, int p1);

    @Override
    public native void updateViews(RecyclerView.ViewHolder p0, List p1);

    @Override
    public native void refreshOrder(int p0);

    @Override
    public native void refreshData();

    /**
     * This is a non-static inner class so that its constructor can reach the enclosing adapter
     * through TradeOrderAdapter.this.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView orderIdView;

        public View contentView;

        static {
            s.O0000oO0(854, OrderViewHolder.class);
            ma.O0000oO0_854_20(OrderViewHolder.class);
        }

        public  OrderViewHolder(View at_itemView) {
            super(at_itemView);
            nameView = (TextView) itemView.findViewById(R.id.pro_name_view);
            orderIdView = (TextView) itemView.findViewById(R.id.trade_order_id);
            contentView = itemView.findViewById(R.id.rl_content);
            // The listener goes on contentView, not on the whole itemView. It receives this holder
            // and the outer adapter and keeps both for its own onClick.
            contentView.setOnClickListener(new OrderClickListener(OrderViewHolder.this, TradeOrderAdapter.this));
        }

        public native void O0o0000();
    }
}
