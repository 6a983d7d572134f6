/*
 * RecyclerView adapter over a list of HistoryResponse.DataBeanX.DataBean items, taking a context,
 * the initial list and a list title at construction. Item access, appending, replacing, holder
 * creation, binding and the item count are all native. HistoryHolder looks up the views of one row
 * once, when the holder is created.
 */
package mail.african.only.history;

import com.s.ma;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.s;

import intellectual.smart.exist.instrument.HistoryResponse;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<HistoryResponse.DataBeanX.DataBean> dataList;
    public String listTitle;
    public String TAG = "HistoryAdapter";
    public int selectedIndex = 0;

    static {
        s.O0000oO0(769, HistoryAdapter.class);
        ma.O0000oO0_769_70(HistoryAdapter.class);
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show up in this adapter's data.
     */
    public HistoryAdapter(Context mContext, List<HistoryResponse.DataBeanX.DataBean> dataList, String listTitle) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.listTitle = listTitle;
    }

    native public HistoryResponse.DataBeanX.DataBean getItem(int position);

    native public void addData(List<HistoryResponse.DataBeanX.DataBean> dataList);

    native public void replaceData(List<HistoryResponse.DataBeanX.DataBean> dataList);

    @Override
    native public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    native public void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    native public int getItemCount();
    /**
     * A non-static inner class, so each holder keeps a reference to its HistoryAdapter and can
     * only be created through an adapter instance.
     */
    public class HistoryHolder extends RecyclerView.ViewHolder {

        public TextView nameView, timeView, priceView, priceHintView, typeView;
        public ImageView bgView;
        public ImageView statusView;

        /**
         * Looks up the price, price hint, name, type, time, background and status views by id.
         * findViewById returns null for an id absent from the inflated layout, and using that
         * field would then throw.
         */
        public HistoryHolder(View itemView) {
            super(itemView);
            priceView = (TextView) itemView.findViewById(R.id.tv_price_item);
            priceHintView = (TextView) itemView.findViewById(R.id.tv_price_hint_item);
            nameView = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            typeView = (TextView) itemView.findViewById(R.id.tv_coupon_name_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_coupon_name_time);
            bgView = (ImageView) itemView.findViewById(R.id.iv_bg_coupon);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status_item);
        }
    }
}
