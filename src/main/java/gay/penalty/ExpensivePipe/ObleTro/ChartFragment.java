/*
 * Fragment that shows a list of chart rows, each with a time and a price, in a RecyclerView fed by
 * ChartAdapter. Results are held in two DataItemResult fields, and paging state is kept in
 * pageSize and pageIndex. Night mode can be toggled on both the fragment and the adapter. Almost
 * all logic is native; the Java code shown fixes the view holder's field lookups and typeface
 * rule.
 */
package gay.penalty.ExpensivePipe.ObleTro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.base.libs.PushMsgTabFragment;
import com.s.ma;
import com.s.s;

public class ChartFragment extends PushMsgTabFragment {
    public LinearLayout chartContainer;
    public DataItemResult resultSummary;
    public DataItemResult resultDetail;
    public stick.CarTouch.ObleTro.DetailNavigator feedbackActivity;
    public ChartAdapter adapter;
    /**
     * Together with pageIndex this is the paging state; oO00o0oo receives both values as
     * parameters.
     */
    public int pageSize;
    public int pageIndex;
    public RecyclerView recyclerView;

    // Registers this class with the native runtime
    static {
        s.O0000oO0(547, ChartFragment.class);
        ma.O0000oO0_547_140(ChartFragment.class);
    }

    private native void o0OOo0Oo(DataItemResult result);

    private native void oo0Oo0o(DataItemDetail first, DataItemDetail second);

    public native void Oo000o0(DataItemDetail item);

    /**
     * This overload takes a night-mode flag, while the other overload of Oo000o0 takes a
     * DataItemDetail.
     */
    public native void Oo000o0(boolean night);

    @Override
    public native int getLayoutId();

    @Override
    public native void initLayoutView();

    @Override
    public native void initViewData();

    public native void o0o00Oo0(DataItemDetail item);

    public native void oO00o0oo(int pageSize, int pageIndex);

    @Override
    public native void onHiddenChanged(boolean hidden);

    public native void ooo0OoO0();

    public native void oooOo0O(DataItemDetail item);

    @Override
    public native void setArguments(Bundle bundle);

    public class ChartAdapter extends RecyclerView.Adapter {
        /**
         * Defaults to day mode until oo00O00O is called with a flag.
         */
        public boolean isNight = false;
        public LayoutInflater mInflater;

        // Registers this class with the native runtime
        static {
            s.O0000oO0(546, ChartAdapter.class);
            ma.O0000oO0_546_70(ChartAdapter.class);
        }

        /**
         * The inflater is created once from the activity and reused for each view holder that
         * onCreateViewHolder builds.
         */
        public ChartAdapter(Activity activity) {
            this.mInflater = LayoutInflater.from(activity);
        }

        public native DataItemDetail getItem(int position);

        @Override
        public native int getItemCount();

        @Override
        public native long getItemId(int position);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public native void oo00O00O(boolean night);

        public class ChartViewHolder extends RecyclerView.ViewHolder {
            public TextView timeText;
            public TextView priceText;

            /**
             * The row layout must contain the chart_time and chart_price views; otherwise
             * findViewById returns null here.
             */
            public ChartViewHolder(View view) {
                super(view);
                this.timeText = view.findViewById(R.id.chart_time);
                this.priceText = view.findViewById(R.id.chart_price);
                // The medium typeface is applied only to the price, and only when GTConfig has one
                // loaded. When it is null, the layout's default typeface is kept instead of being
                // cleared.
                if (GTConfig.instance().typefaceMedium != null) {
                    this.priceText.setTypeface(GTConfig.instance().typefaceMedium);
                }
            }
        }
    }
}
