/*
 * RecyclerView adapter for coupon rows, each holding three money text fields. It keeps a
 * DataItemResult and a coupon type string, and picks one of two row layouts once, in the
 * constructor; holder creation, binding, counting and item lookup are native beside these fields.
 */
package moral.WoundMale;

import com.s.ma;

import android.app.Activity;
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

public class CouponAdapter extends RecyclerView.Adapter {

    public String couponType;
    public DataItemResult dataResult;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(938, CouponAdapter.class);
        ma.O0000oO0_938_60(CouponAdapter.class);
    }

    public class CouponHolder extends RecyclerView.ViewHolder {
        public TextView moneyView1;
        public TextView moneyView2;
        public TextView moneyView3;

        /**
         * money_view1 and money_view2 get the medium typeface when GTConfig has one; money_view3
         * keeps the layout's font.
         */
        public CouponHolder(View itemView) {
            super(itemView);
            moneyView1 = (TextView) itemView.findViewById(R.id.money_view1);
            moneyView2 = (TextView) itemView.findViewById(R.id.money_view2);
            moneyView3 = (TextView) itemView.findViewById(R.id.money_view3);
            if(GTConfig.instance().typefaceMedium != null) {
                moneyView1.setTypeface(GTConfig.instance().typefaceMedium);
                moneyView2.setTypeface(GTConfig.instance().typefaceMedium);
            }
        }
    }

    public LayoutInflater mInflater = null;
    /**
     * Stays zero only until the constructor runs, which sets one of the two coupon layouts in
     * every case.
     */
    public int layoutId = 0;

    public CouponAdapter(Activity context, DataItemResult data, String type) {
        mInflater = context.getLayoutInflater();
        // Stored as given, so dataResult may be null.
        dataResult = data;
        couponType = type;
        // More than two items select dialog_ads_coupon_item; two, one, none or a null result
        // select dialog_ads_coupon_item2. For example 3 items give the first layout and 2 give the
        // second. Only the constructor sets layoutId here, so a result that grows later keeps the
        // layout chosen at construction.
        if(data != null && data.getDataCount() > 2) {
            layoutId = R.layout.dialog_ads_coupon_item;
        } else {
            layoutId = R.layout.dialog_ads_coupon_item2;
        }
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
}
