/*
 * Adapter for a list of deposit channels. Each PayMap row shows the channel name, a min-max amount
 * line, an optional description, a radio icon for the selected channel, and a payment icon chosen
 * from the item's extra JSON. The constructor works out the initially selected row by id, and
 * convert binds every row against that position. Row clicks go to a native handler that gets the
 * holder and the row layout.
 */
package freedom.couch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.sdk.R;
import com.base.common.AppContances;
import com.base.common.AppMain;
import com.google.gson.JsonObject;

import java.util.List;

import project.insist.CarTouch.ImageAssetLoader;

import rifle.session.they.political.DepositChannelResponse;

public class StatisticsParticipant_2 extends com.chad.library.adapter.base.BaseQuickAdapter<Object, project.insist.CarTouch.CommonViewHolder> {
    /**
     * A value of -1 means no row is selected; it can never equal a layout position, so no radio
     * shows as selected.
     */
    public int selectedPosition = -1;
    public Context context;

    public native int oOO00Oo();

    public StatisticsParticipant_2(Context context,
                                      List<DepositChannelResponse.Data.PayMap> items,
                                      DepositChannelResponse.Data.PayMap defaultItem) {
        // The raw List cast lets the typed PayMap list fill the base adapter's Object-typed data.
        super(R.layout.item_channel_list, (List) items);
        this.context = context;
        // The loop has no break, so the last matching id wins. For example, ids [3, 7, 7] with a
        // default id of 7 give selectedPosition 2. If there is no match, or either argument is
        // null, the value stays -1.
        if(items!=null&&defaultItem!=null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getId() == defaultItem.getId()) {
                    selectedPosition = i;
                }
            }
        }
    }

    public void convert(project.insist.CarTouch.CommonViewHolder holder, DepositChannelResponse.Data.PayMap item) {
        // Any exception while binding is swallowed, so a failing row keeps whatever was set before
        // the failure. Examples are a null description or a missing "zfb" key, where Gson's get
        // returns null.
        try {
            TextView titleView = (TextView) holder.getView(R.id.tv_title);
            TextView subView = (TextView) holder.getView(R.id.tv_sub);
            TextView descView = (TextView) holder.getView(R.id.tv_desc);
            ImageView iconView = (ImageView) holder.getView(R.id.iv_icon);
            ImageView radioView = (ImageView) holder.getView(R.id.iv_radio);
            ConstraintLayout mainLayout = (ConstraintLayout) holder.getView(R.id.cl_main);
            TextView recommendView = (TextView) holder.getView(R.id.tv_recommend);
            // only the first channel is marked as recommended
            if (holder.getLayoutPosition() == 0) {
                recommendView.setVisibility(View.VISIBLE);
            } else {
                recommendView.setVisibility(View.GONE);
            }
            titleView.setText(item.getName());
            // The minimum and maximum amounts fill the format string's placeholders in that order.
            subView.setText(String.format(AppMain.getAppString(R.string.deposit_channel_sub), item.getMinAmount(),
                    item.getMaxAmount()));
            // The description is reset to visible first because recycled rows may still be GONE
            // from an earlier binding with an empty description.
            descView.setVisibility(View.VISIBLE);
            if (!item.getDesc().isEmpty()) {
                descView.setText(item.getDesc());
            } else {
                descView.setVisibility(View.GONE);
            }
            if (holder.getLayoutPosition() == selectedPosition) {
                radioView.setImageResource(R.mipmap.a_icon_selected);
            } else {
                radioView.setImageResource(R.mipmap.a_icon_unselected);
            }
            JsonObject extra = item.getExtra();
            // A null extra gives the icon_pay_wy icon, and an extra with zfb set to true gives
            // icon_pay_zfb. The key must be present, because get on a missing key returns null and
            // getAsBoolean then throws.
            String iconName = extra != null && extra.get("zfb").getAsBoolean()
                    ? AppContances.icon_pay_zfb : AppContances.icon_pay_wy;
            iconView.setImageBitmap(ImageAssetLoader.o0o0OO0o(AppMain.getApp(), iconName));
            // The click listener is replaced on every bind, so a recycled row never keeps the
            // handler from its previous item.
            mainLayout.setOnClickListener(view -> lambda$made$0(holder, mainLayout, view));
        } catch (Exception e) {}
    }

    private native void lambda$made$0(project.insist.CarTouch.CommonViewHolder holder, ConstraintLayout cl_main, View view);


    /**
     * The base adapter calls this Object overload. The PayMap convert above is a separate
     * overload, not an override, and is only reached if called directly.
     */
    @Override
    public native void convert(project.insist.CarTouch.CommonViewHolder holder, Object item);

    static {
        s.O0000oO0(326, StatisticsParticipant_2.class);
        ma.O0000oO0_326_50(StatisticsParticipant_2.class);
    }
}
