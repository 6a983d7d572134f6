/*
 * A BaseAdapter for a ListView, backed by a DataItemResult that starts empty rather than null. The
 * constructor stores the Activity and ListView, creates a SpanTextBuilder and loads five bitmaps
 * (two buy, two sell, one loss) through ImageAssetLoader, and the adapter holds them for its
 * lifetime. getView receives a recycled convertView or null, and ViewHolder is available to cache
 * row children. The three click listener classes in this package each take this adapter and a
 * DataItemDetail.
 */
package intellectual.smart.CarTouch.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.common.AppContances;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import project.insist.CarTouch.ImageAssetLoader;

public class PositionListAdapter extends BaseAdapter {
    public Activity mContext;
    public DataItemResult dataResult = new DataItemResult();
    public ListView listView;
    public boolean isNight = false;
    public team.damage.ObleTro.SpanTextBuilder m_spannableTitle;

    public Bitmap buyBitmap1;
    public Bitmap buyBitmap2;
    public Bitmap sellBitmap1;
    public Bitmap sellBitmap2;
    public Bitmap lossBitmap;

    /**
     * Starts at -1, which matches no row because list positions begin at 0, so no row is selected
     * at first.
     */
    public int selectedIndex = -1;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(669, PositionListAdapter.class);
        ma.O0000oO0_669_100(PositionListAdapter.class);
    }

    public PositionListAdapter(Activity act, ListView listView1) {
        mContext = act;
        this.listView = listView1;

        this.m_spannableTitle = new team.damage.ObleTro.SpanTextBuilder();

        // Each bitmap is loaded once, in the constructor, using the same Activity.
        this.buyBitmap1 = ImageAssetLoader.OO0o0oO(this.mContext, AppContances.A_CHART_POSITION_BUY_1);
        this.buyBitmap2 = ImageAssetLoader.OO0o0oO(this.mContext, AppContances.A_CHART_POSITION_BUY_2);

        this.sellBitmap1 = ImageAssetLoader.OO0o0oO(this.mContext, AppContances.A_CHART_POSITION_SELL_1);
        this.sellBitmap2 = ImageAssetLoader.OO0o0oO(this.mContext, AppContances.A_CHART_POSITION_SELL_2);

        this.lossBitmap = ImageAssetLoader.OO0o0oO(this.mContext, AppContances.A_CHART_POSITION_LOSS);
    }

    /**
     * Static and package-visible, with the same DataItemDetail-to-boolean shape as the private
     * o0o0OO0o, which other classes cannot call directly.
     */
    static native boolean access$13100(PositionListAdapter adapter, DataItemDetail detail);

    public native void OO0o0oO(DataItemResult result);

    public native void Oo000o0(boolean isNight1);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    /**
     * Under the adapter contract, convertView is null or an earlier row view offered for reuse,
     * and the returned View must not be null.
     */
    @Override
    public native View getView(int position, View convertView, ViewGroup parent);

    private native boolean o0o0OO0o(DataItemDetail detail);

    public native void ooO0oOo();

    /**
     * A non-static inner class, so every holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder {
        public RelativeLayout topLayout;
        public RelativeLayout bottomLayout;
        public ImageView actionIcon;
        public TextView nameText;
        public TextView changeText;
        public TextView priceText;
        public ImageView arrowIcon;
        public TextView volumeText;
        public TextView timeText;
        public TextView stateText;
        public TextView profitText;
        public ImageView statusIcon;
        public View topDivider;
        public View bottomDivider;

        public ViewHolder() {
        }
    }
}
