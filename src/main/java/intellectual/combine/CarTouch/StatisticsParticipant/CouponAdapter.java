/*
 * RecyclerView adapter over a list of coupon beans that tracks one selected row by index. The
 * first constructor preselects the row whose id matches a given bean, while the second leaves
 * nothing selected. Binding, holder creation, item count and lookup of a bean by position are
 * native. CouponHolder caches the seven views of one row.
 */
package intellectual.combine.CarTouch.StatisticsParticipant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.s.ma;
import com.s.s;

import intellectual.smart.exist.instrument.CouponResponse;

import java.util.List;

/**
* RecyclerView adapter for coupon items with single selection.
*/
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String TAG = "BombUnfortunately";
    /**
     * -1 means no row is selected; any other value is an index into dataList set by the matching
     * loop or by native code.
     */
    public int selectedPosition = -1;
    public Context mContext;
    /**
     * The list is stored as passed, not copied, so later changes made to it by the caller are seen
     * by this adapter.
     */
    public List<CouponResponse.DataBeanX.DataBean> dataList;
    public String keyword;

    // native bootstrap for this class
    static {
        s.O0000oO0(617, CouponAdapter.class);
        ma.O0000oO0_617_70(CouponAdapter.class);
    }

    public CouponAdapter(Context mContext, List<CouponResponse.DataBeanX.DataBean> dataList,
            CouponResponse.DataBeanX.DataBean currentBean, String keyword) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.keyword = keyword;
        // preselect the item matching the current bean
        if (dataList != null && currentBean != null) {
            // The loop has no break, so the last matching index wins: ids 3, 8, 8 with a current
            // id of 8 give selectedPosition 2, and no match leaves it at -1.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == currentBean.getId()) {
                    selectedPosition = i;
                }
            }
        }
    }

    /**
     * No current bean is given, so selectedPosition keeps its initial -1.
     */
    public CouponAdapter(Context mContext, List<CouponResponse.DataBeanX.DataBean> dataList, String keyword) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.keyword = keyword;
    }

    public native CouponResponse.DataBeanX.DataBean O000OO0(int position);

    @Override
    public native int getItemCount();

    public native int oOO00Oo();

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Inner class, so each holder refers to its adapter; the views are looked up once when the
     * holder is created, and an id missing from the item layout leaves that field null.
     */
    public class CouponHolder extends RecyclerView.ViewHolder {

        public TextView priceText;
        public TextView priceHintText;
        public TextView couponName;
        public TextView couponNameType;
        public TextView couponNameTime;
        public ImageView bgImage;
        public ImageView statusImage;

        public CouponHolder(View itemView) {
            super(itemView);
            priceText = (TextView) itemView.findViewById(R.id.tv_price_item);
            priceHintText = (TextView) itemView.findViewById(R.id.tv_price_hint_item);
            couponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            couponNameType = (TextView) itemView.findViewById(R.id.tv_coupon_name_type);
            couponNameTime = (TextView) itemView.findViewById(R.id.tv_coupon_name_time);
            bgImage = (ImageView) itemView.findViewById(R.id.iv_bg_coupon);
            statusImage = (ImageView) itemView.findViewById(R.id.iv_status_item);
        }
    }
}
