/*
 * RecyclerView adapter whose item, count and binding methods are native while its row holder is
 * plain Java. The constructor stores a type. Each holder reads that type once, when it is created,
 * to pick the first title text and to show or hide the second title and the coupon field. It then
 * applies the shared bold typeface to the number, charge and address views when one is configured.
 */
package fitness.boyfriend.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppMain;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class ObleTro_2 extends mail.african.stability.ObleTro.BaseRecyclerAdapter {

    /**
     * Chooses the row style: 1 and 2 change the holder's titles, while 0 (the default) or any
     * other value leaves the layout as inflated.
     */
    public int itemType = 0;
    /**
     * Starts as an empty DataItemResult, not null.
     */
    public DataItemResult itemResult = new DataItemResult();

    // Binds the native implementations of this class
    static
    {
        s.O0000oO0(138, ObleTro_2.class);
        ma.O0000oO0_138_120(ObleTro_2.class);
    }

    /**
     * The type has to be set before any holder is built, because each holder reads itemType only
     * in its own constructor.
     */
    public ObleTro_2(Activity context, RecyclerView view,int type)
    {
        super(context,view);
        itemType = type;
    }

    private native void o000oOO0(RecyclerView.ViewHolder holder, int position);

    public native DataItemDetail getItem(int position);

    @Override
    public native int getItemCount();

    @Override
    public native long getItemId(int position);

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    public native void o000oOO0(DataItemResult result);

    public native void oo0Oo0o(DataItemResult result);

    @Override
    public native void refreshData();

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, int position);

    @Override
    public native void updateViews(RecyclerView.ViewHolder holder, List payloads);

    /**
     * Inner rather than static, so it reads the enclosing adapter's itemType; holders made before
     * itemType changes keep their old look.
     */
    public class ObleTro_3 extends RecyclerView.ViewHolder
    {
        public TextView typeText;
        public TextView addressText;
        public TextView couponText;
        public TextView timeText;

        public TextView numText;
        public TextView chargeText;
        public TextView statusText;

        public TextView title1;
        public TextView title2;

        public ObleTro_3(View view)
        {
            super(view);

            // The inflated row must contain every one of these ids; a missing one leaves its field
            // null, and the setText, setVisibility or setTypeface calls below would then throw.
            this.typeText = (TextView)view.findViewById(R.id.tvItemType);
            this.addressText = (TextView)view.findViewById(R.id.tvItemAddress);
            this.couponText = (TextView)view.findViewById(R.id.tvItemCoupon);
            this.timeText = (TextView)view.findViewById(R.id.tvItemTime);
            this.numText = (TextView)view.findViewById(R.id.tvItemNum);
            this.chargeText = (TextView)view.findViewById(R.id.tvItemCharge);
            this.statusText = (TextView)view.findViewById(R.id.tvItemStatus);

            this.title1 = (TextView)view.findViewById(R.id.tvItem_title1);
            this.title2 = (TextView)view.findViewById(R.id.tvItem_title2);

            // Type 1 sets one title and hides the second title and the coupon; type 2 sets another
            // title and explicitly shows both.
            if (itemType == 1)
            {
                this.title1.setText(AppMain.getAppString(R.string.depo_ut_draw_record_title4));

                this.title2.setVisibility(View.GONE);
                this.couponText.setVisibility(View.GONE);
            }
            else if (itemType == 2)
            {
                this.title1.setText(AppMain.getAppString(R.string.depo_ut_draw_record_title7));

                this.title2.setVisibility(View.VISIBLE);
                this.couponText.setVisibility(View.VISIBLE);
            }

            // Without a configured bold typeface, these three views keep the layout's font.
            if (GTConfig.instance().typefaceBold != null)
            {
                this.numText.setTypeface(GTConfig.instance().typefaceBold);
                this.chargeText.setTypeface(GTConfig.instance().typefaceBold);
                this.addressText.setTypeface(GTConfig.instance().typefaceBold);
            }
        }
    }

}
