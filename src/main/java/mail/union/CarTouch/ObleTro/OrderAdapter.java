/*
 * Order list adapter built on BaseRecyclerAdapter, which is also given the RecyclerView itself.
 * Rows are OrderHolder instances whose content area and cancel, modify and chart buttons all
 * report to the holder's own onClick. Data sits in a DataItemResult that starts empty, and price
 * and order refresh, view updates, counting and item lookup are native. Two static methods that
 * take the adapter as their first argument let other classes reach the private item check and
 * message methods.
 */
package mail.union.CarTouch.ObleTro;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter {

    public Context context;
    /**
     * -1 sits below every valid adapter position, which starts at 0, so it means no position has
     * been stored yet.
     */
    public int lastPosition = -1;
    public int sortIndex = 0;
    public DataItemResult dataResult = new DataItemResult();

    /**
     * Null until something assigns it; keeping the Disposable lets that subscription be disposed
     * later.
     */
    public Disposable rxBusRegister;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(862, OrderAdapter.class);
        ma.O0000oO0_862_160(OrderAdapter.class);
    }

    /**
     * The RecyclerView goes to the base class only; this class keeps just the context.
     */
    public OrderAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        this.context = context;
    }

    /**
     * One listener serves four views, so onClick must tell them apart by the View it receives.
     */
    public class OrderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View buttonLayout;
        public View contentLayout;

        public TextView productName;
        public TextView openPrice;
        public TextView time;
        public TextView profit;
        public TextView buyType;
        public TextView buyTypeNum;

        public View cancelButton;
        public View modifyButton;
        public View chartButton;

        // Binds the native implementations of this class.
        static {
            s.O0000oO0(861, OrderHolder.class);
            ma.O0000oO0_861_60(OrderHolder.class);
        }

        public OrderHolder(View itemView) {
            super(itemView);
            productName = (TextView) itemView.findViewById(R.id.trade_prd_name);
            openPrice = (TextView) itemView.findViewById(R.id.trade_open_price);
            time = (TextView) itemView.findViewById(R.id.trade_time);
            profit = (TextView) itemView.findViewById(R.id.trade_profit);
            buyType = (TextView) itemView.findViewById(R.id.trade_buy_type);
            buyTypeNum = (TextView) itemView.findViewById(R.id.trade_buy_type_num);
            contentLayout = itemView.findViewById(R.id.rl_content);
            buttonLayout = itemView.findViewById(R.id.btn_layout);
            modifyButton = itemView.findViewById(R.id.modify_btn);
            chartButton = itemView.findViewById(R.id.chart_btn);
            cancelButton = itemView.findViewById(R.id.cancel_btn);

            // All four listeners are set once per holder, here. A layout lacking any of these ids
            // makes the matching call throw NullPointerException.
            contentLayout.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            modifyButton.setOnClickListener(this);
            chartButton.setOnClickListener(this);
        }

        public native void OoOOOOo();

        public native void oO0O();

        public native void oOOo000O();

        public native void oOOoo0o();

        @Override
        public native void onClick(View v);
    }

    private native boolean o000oOO0(DataItemDetail item, boolean showToast);

    static native boolean access$13900(OrderAdapter adapter, DataItemDetail item, boolean showToast);

    @Override
    public native void refreshPrice(int pos);

    @Override
    public native void refreshOrder(int pos);

    @Override
    public native void updateViews(RecyclerView.ViewHolder viewHolder, int position);

    @Override
    public native void updateViews(RecyclerView.ViewHolder viewHolder, List lst);

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(final View v, int viewType);

    @Override
    public native int getItemCount();

    @Override
    public native void refreshData();

    /**
     * The only synchronized method in this class. It locks on the adapter instance, so concurrent
     * calls of this overload run one at a time.
     */
    private synchronized native void o000oOO0(final OrderHolder holder, final DataItemDetail itemInfo);

    private native void o0o0O0(String message);

    static native void access$13100(OrderAdapter adapter, String message);

    public native void o000oOO0(TextView priceView, DataItemDetail orderInfo, int updateFlag);

    public native DataItemDetail getItem(int position);

}
