/*
 * A RecyclerView adapter over a slice of records. The constructor copies the items from startIndex
 * to endIndex out of the StatisticsParticipant_2 singleton into resultData and then signals the
 * change. After that, the native overrides count, bind, refresh and return those items. ObleTro_3
 * is the row holder: it looks up each row's price, order id, type, number and divider views once
 * so that binding can reuse them.
 */
package moral.participant.leather.CarTouch;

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

public class ObleTro_2 extends mail.african.stability.ObleTro.BaseRecyclerAdapter {
    public String TAG = "EvaluateLight";
    public int startIndex;
    public int endIndex;
    /**
     * Takes the constructor's isFiltering argument, so any divider logic follows that flag rather
     * than a separate setting.
     */
    public boolean showDivider;
    public DataItemResult resultData;
    public Context context;



    static {
        s.O0000oO0(966, ObleTro_2.class);
        ma.O0000oO0_966_110(ObleTro_2.class);

    }

    @Override
    public native int getItemCount();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    @Override
    public native void refreshData();

    @Override
    public native void refreshOrder(int tabIndex);

    @Override
    public native int getLayoutID();

    @Override
    public native void updateViews(RecyclerView.ViewHolder baseHolder, int i);


    @Override
    public native void updateViews(RecyclerView.ViewHolder baseHolder, List payloads);



    @Override
    public native void refreshPrice(ArrayList<Integer> itemTypes);

    public native DataItemDetail getItem(int i);

    /**
     * Synchronized, so on a given adapter only one thread at a time binds data into a holder.
     */
    private synchronized native void o000oOO0(ObleTro_3 holder, DataItemDetail data);

    public ObleTro_2(Context context, RecyclerView view, int startIndex, int endIndex, boolean isFiltering) {
        super(context, view);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.showDivider = isFiltering;
        // Must be created before appendItems below, or that call would fail with a
        // NullPointerException.
        resultData = new DataItemResult();
        this.context = context;
        // Fetches the whole slice in one call, using the raw constructor arguments rather than the
        // fields.
        resultData.appendItems(fitness.flower.educational.CarTouch.StatisticsParticipant_2.ooOOo0O0().ooOOOO(startIndex, endIndex));
        // Signals once, after the full slice is appended, instead of once per item.
        notifyDataChanged();
    }

    public class ObleTro_3 extends RecyclerView.ViewHolder {
        public TextView openPriceView;
        public TextView orderIdView;
        public View contentLayout;
        public TextView typeView;
        public TextView numView;
        public View dividerView;

        public ObleTro_3(View itemView) {
            super(itemView);
            // Each lookup expects the row layout to contain that id. A missing trade_open_price,
            // trade_order_id or tv_trade_num leaves a null field, and the bold step below would
            // then throw.
            openPriceView = (TextView) itemView.findViewById(R.id.trade_open_price);
            orderIdView = (TextView) itemView.findViewById(R.id.trade_order_id);
            contentLayout = itemView.findViewById(R.id.rl_content);
            typeView = (TextView) itemView.findViewById(R.id.tv_trade_type);
            numView = (TextView) itemView.findViewById(R.id.tv_trade_num);
            dividerView = itemView.findViewById(R.id.divide);
            // The bold face is applied only when GTConfig supplies one, and then only to the
            // price, number and order id views. The type view always keeps the layout's own font.
            if (GTConfig.instance().typefaceBold != null) {
                openPriceView.setTypeface(GTConfig.instance().typefaceBold);
                numView.setTypeface(GTConfig.instance().typefaceBold);
                orderIdView.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }


}
