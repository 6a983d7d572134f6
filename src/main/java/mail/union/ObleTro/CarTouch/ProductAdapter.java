/*
 * Adapter for a product list in one zone. The constructor picks the data source from the zone
 * type, copies it into allData and logs the resulting size. Holders look up their row views, skip
 * all setup for the header view, apply shared typefaces and route row clicks through an
 * ItemClickListener. View types, ids, binding with and without payloads and counting are native,
 * as is the per-row layout setup reached through a static method.
 */
package mail.union.ObleTro.CarTouch;

import com.s.ma;
import com.s.s;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter {

    public LayoutInflater mInflater;
    public DataItemResult allData;
    public DataItemResult zoneData;
    public FragmentActivity activity;

    /**
     * A holder built on this exact view skips every lookup, so all of its view fields stay null.
     * While headerView is null, no holder counts as a header.
     */
    public View headerView;
    public boolean onBind = false;

    /**
     * Stored as passed; the constructor compares it with "14" to choose the data source.
     */
    public String zoneType;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(852, ProductAdapter.class);
        ma.O0000oO0_852_160(ProductAdapter.class);
    }

    /**
     * Inner class, so it can read the adapter's headerView and pass ProductAdapter.this to its
     * click listener.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {
        public View contentView;
        public RelativeLayout itemLayout;
        public TextView percentView;
        public TextView productName;
        public TextView newPrice;
        public TextView riseView;
        public TextView newPriceRmb;
        public View dividerView;

        // Binds the native implementations of this class.
        static {
            s.O0000oO0(851, ProductHolder.class);
            ma.O0000oO0_851_20(ProductHolder.class);
        }

        public ProductHolder(View itemView) {
            super(itemView);

            // Identity check with ==, not equals: only the adapter's own header view instance
            // skips setup.
            if (itemView == headerView)
                return;

            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            percentView = (TextView) itemView.findViewById(R.id.percent_view);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            newPrice = (TextView) itemView.findViewById(R.id.new_price);
            riseView = (TextView) itemView.findViewById(R.id.rise_view);
            newPriceRmb = (TextView) itemView.findViewById(R.id.new_price_rmb);
            dividerView = itemView.findViewById(R.id.divider_view);

            // Hands the item layout to the adapter's private native setup, through the static
            // method, before fonts and the click listener are applied.
            ProductAdapter.access$13100(ProductAdapter.this, itemLayout);

            // Both typefaces must be non-null. If either is missing, neither is applied, so price
            // and percentage keep the layout's default font rather than a mixed pair.
            if (GTConfig.instance().typefaceMedium != null && GTConfig.instance().typefaceBold != null) {
                newPrice.setTypeface(GTConfig.instance().typefaceBold);
                percentView.setTypeface(GTConfig.instance().typefaceMedium);
            }

            // Looks up item_layout a second time on the same view, so contentView and itemLayout
            // are the same view, and the listener covers the whole item layout.
            contentView = itemView.findViewById(R.id.item_layout);
            contentView.setOnClickListener(new ItemClickListener(this, ProductAdapter.this));
        }

        public native void onProductClick(View v);
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native int getItemViewType(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

    @Override
    public native int getItemCount();

    private native void o000oOO0(RelativeLayout itemLayout);

    static native void access$13100(ProductAdapter adapter, RelativeLayout itemLayout);

    /**
     * productType must not be null, because equals is called on it below.
     */
    public ProductAdapter(String productType, Context context) {
        zoneType = productType;
        activity = (FragmentActivity) context;
        mInflater = LayoutInflater.from(context);

        // Compared as a string. Any other value, "014" included, falls back to the product list
        // cache.
        if (productType.equals("14")) {
            zoneData = fitness.flower.educational.CarTouch.ZoneProductManager.getInstance().getZoneProducts();
        } else {
            zoneData = romantic.member.ObleTro.ObleTro.ProductListCache.getProducts();
        }

        // allData is always a new DataItemResult filled from zoneData, so it is a separate
        // container object from the source result.
        allData = new DataItemResult();
        allData.appendItems(zoneData);
        // Logs at error level, for example "mZoneType = 14, size = 0" when that zone has no
        // products.
        team.damage.attend.LogUtil.e("RareCook mZoneType = " + productType + ", size = " + allData.getDataCount());
    }

    public native void oO0OoOoo();

    private native void o0o0O0(String zoneId);

    static native void access$13900(ProductAdapter adapter, String zoneId);

    public native void o000oOO0(ProductHolder holder, DataItemDetail itemInfo);

    private native void o000oOO0(ProductHolder holder);

    public native void oOooO000(int position);

    public native DataItemDetail getItem(int position);
}
