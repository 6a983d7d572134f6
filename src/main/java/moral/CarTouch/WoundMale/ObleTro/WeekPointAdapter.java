/*
 * RecyclerView adapter whose rows each show two text values, with row creation, binding, counting
 * and item lookup all implemented natively. The constructor takes an Activity, keeps its
 * LayoutInflater and context, and starts with an empty DataItemResult. oo0Oo0o accepts a
 * DataItemResult, and getItem takes an index, beside that shared dataResult field.
 */
package moral.CarTouch.WoundMale.ObleTro;

import com.s.ma;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.s;

public class WeekPointAdapter extends RecyclerView.Adapter {

    public LayoutInflater mInflater = null;
    public Context mContext;
    public DataItemResult dataResult;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(919, WeekPointAdapter.class);
        ma.O0000oO0_919_80(WeekPointAdapter.class);
    }

    /**
     * Looks up the row's views once per holder so binding need not repeat findViewById; a missing
     * id leaves that field null, and the casts fail if point_value or week_value is not a
     * TextView.
     */
    public class WeekPointHolder extends RecyclerView.ViewHolder {
        public View itemLayout;
        public TextView pointView;
        public TextView weekView;

        public WeekPointHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            pointView = (TextView) itemView.findViewById(R.id.point_value);
            weekView = (TextView) itemView.findViewById(R.id.week_value);

            // Only the point text gets the medium typeface, and only when GTConfig has one loaded;
            // otherwise it keeps the layout's font.
            if(GTConfig.instance().typefaceMedium != null) {
                pointView.setTypeface(GTConfig.instance().typefaceMedium);
            }
        }
    }

    public WeekPointAdapter(Activity context) {
        mInflater = context.getLayoutInflater();
        // dataResult is never null after construction, even before any result is supplied.
        dataResult = new DataItemResult();
        mContext = context;
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native int getItemCount();

    @Override
    public native long getItemId(int position);

    public native DataItemDetail getItem(int index);

    public native void oo0Oo0o(DataItemResult result);

    private native void setViewData(RecyclerView.ViewHolder mHolder, int index);
}
