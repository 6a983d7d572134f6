/*
 * RecyclerView adapter on BaseRecyclerAdapter whose rows show an icon, several money, id, time and
 * tip labels and up to three buttons. Counting, item lookup, binding and refresh are native. The
 * Java side builds the view holder and a Handler whose callback points back at this adapter.
 */
package romantic.fourth.WoundMale.CarTouch;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.AppContances;
import com.base.common.AppMain;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.lang.ref.WeakReference;
import java.util.List;

import project.insist.CarTouch.ImageAssetLoader;

public class DepositRecordAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter{
    /**
     * Like handler below, this is assigned only after the superclass constructor returns, so it is
     * still null if that constructor calls an overridden method.
     */
    public DataItemResult emptyResult = new DataItemResult();
    /**
     * Handler(Callback) binds to the Looper of the constructing thread and throws if that thread
     * has none, so the adapter must be built on a looper thread. get() runs at once, so the
     * Handler keeps an ordinary reference to the callback, which in turn references this adapter.
     */
    public Handler handler = new Handler(new WeakReference<Handler.Callback>(new AdapterHandlerCallback(this)).get());

    // binds the native implementations of this class
    static {
        s.O0000oO0(1819, DepositRecordAdapter.class);
        ma.O0000oO0_1819_130(DepositRecordAdapter.class);
    }

    public DepositRecordAdapter(Activity context, RecyclerView listview) {
        super(context, listview);
    }

    @Override
    public native int getLayoutID();

    public native void gy();

    @Override
    public native void refreshData();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View parent, int viewType);

    @Override
    public native long getItemId(int position);

    @Override
    public native int getItemCount();

    @Override
    public native void updateViews(RecyclerView.ViewHolder h, int position);

    @Override
    public native void updateViews(RecyclerView.ViewHolder h, List objects);

    public native DataItemDetail getItem(int position);

    /**
     * Overloaded with the public o000oOO0(DataItemResult) below. Java picks the overload by
     * argument type, and this one takes a holder and a single item.
     */
    private native void o000oOO0(RecordViewHolder h, DataItemDetail it);

    /**
     * Inner, non-static class, so each holder references its adapter and can only be created
     * through an adapter instance.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView typeLabel;
        public TextView timeLabel;
        public TextView typeText;
        public TextView moneyText;
        public TextView moneyNameText;
        public TextView moneyIdText;
        public TextView moneyTimeText;
        public TextView moneyTipsText;
        public TextView button1;
        public TextView button2;
        public TextView button3;

        /**
         * Looks up all twelve child views once per holder. findViewById returns null for an id
         * that is absent from the inflated layout, and the setImageBitmap call below would then
         * throw NullPointerException.
         */
        public RecordViewHolder(View v) {
            super(v);
            typeLabel = (TextView) v.findViewById(R.id.tv_type1);
            timeLabel = (TextView) v.findViewById(R.id.tv_type_time);
            typeText = (TextView) v.findViewById(R.id.tv_type);
            moneyText = (TextView) v.findViewById(R.id.vt_money);
            moneyNameText = (TextView) v.findViewById(R.id.tv_money_name);
            moneyIdText = (TextView) v.findViewById(R.id.tv_money_id);
            moneyTimeText = (TextView) v.findViewById(R.id.tv_money_time);
            moneyTipsText = (TextView) v.findViewById(R.id.tv_money_tips);
            iconView = (ImageView) v.findViewById(R.id.image_icon);
            button1 = (TextView) v.findViewById(R.id.view_btn1);
            button2 = (TextView) v.findViewById(R.id.view_btn2);
            button3 = (TextView) v.findViewById(R.id.view_btn3);
            // The icon is set when the holder is created, not on bind, so recycled rows keep this
            // bitmap unless binding replaces it.
            iconView.setImageBitmap(ImageAssetLoader.o0o0OO0o(AppMain.getApp(), AppContances.A_ICON_DEPO_DOLLAR));
            // GONE rather than INVISIBLE, so the two hidden buttons take no layout space. button1
            // keeps whatever visibility the layout gives it.
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
        }
    }

    public native void o000oOO0(DataItemResult result);

    public native void oo0Oo0o(DataItemResult data);
}
