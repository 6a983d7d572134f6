/*
 * A RecyclerView adapter over a DataItemResult list, with a nested view holder that routes item
 * clicks to native code. The constructor records the list view, filter key and host activity. It
 * also creates an empty result set, a concurrent state map and a presenter, and logs the starting
 * size. Binding, filtering, selection and long-press handling are native. The static access$
 * methods take the adapter as their first argument, giving other classes in this package a route
 * into it.
 */
package freedom.then.transfer;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import code.site.absolutely.childhood.UsAh;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import constitutional.giant.latter.software.PrimeCan;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import team.damage.lap.StopWithout;

public class CarTouch_2 extends RecyclerView.Adapter {
    public final String dragTag = "WeekendDrag";
    public boolean onBind = false;
    /**
     * A ConcurrentHashMap rejects null keys and values, so any state stored here must be non-null.
     */
    public ConcurrentHashMap<String, String> itemStates;
    public DataItemResult selectedItems;
    public String filterKey;
    public LayoutInflater mInflater;
    public BaseActivity mOwnerAct;
    public DataItemResult dataItems;
    public RecyclerView recyclerView;
    public rifle.useful.adapt.ObleTro.ObleTro_2 presenter;

    static {
        // hooks up the native method bodies of this class
        s.O0000oO0(446, CarTouch_2.class);
        ma.O0000oO0_446_210(CarTouch_2.class);
    }

    private native String O00oo0O0(String prefix);
    private native void o000oOO0(ObleTro_2 holder);
    private native boolean o000ooOo(DataItemDetail item);
    private native void o0o0O0(String filterText);
    private native void oo0Oo0o(View view, DataItemDetail item);
    public native boolean o000oOO0(View longClickedView, DataItemDetail dataItem);
    private native boolean ooooo0oo();
    /**
     * Each bridge has the same parameter and return types as one private method: access$13100 as
     * o0o0O0, access$13900 as ooooo0oo and access$16900 as O00oo0O0.
     */
    static native void access$13100(CarTouch_2 adapter, String filterText);
    static native boolean access$13900(CarTouch_2 adapter);
    static native String access$16900(CarTouch_2 adapter, String prefix);

    public native DataItemDetail getItem(int position);

    @Override
    public native int getItemCount();

    @Override
    public native long getItemId(int position);

    /**
     * Takes the same position, flag, Handler, StopWithout and item view that WoundMale stores,
     * though WoundMale's constructor puts the Handler before the boolean.
     */
    public native void o000oOO0(int position, boolean selectable, Handler handler, StopWithout stopper, View itemView);

    public native void o0o0ooOo(DataItemDetail item);

    public native void o000oOO0(ObleTro_2 quoteSelfHolder, DataItemDetail dataItem);

    public native void oOooO000(int index);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index);

    /**
     * The payload variant serves the partial rebinds that RecyclerView requests when a change
     * carries a payload.
     */
    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index, List payloads);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public CarTouch_2(RecyclerView recyclerView, String filterKey, Context context) {
        this.recyclerView = recyclerView;
        this.filterKey = filterKey;
        // The context must be a BaseActivity; any other Context makes this cast throw
        // ClassCastException before the inflater is created.
        this.mOwnerAct = (BaseActivity) context;
        this.mInflater = LayoutInflater.from(context);
        this.dataItems = new DataItemResult();
        this.itemStates = new ConcurrentHashMap<>();
        this.presenter = new rifle.useful.adapt.ObleTro.ObleTro_2(this.mOwnerAct);
        // The size is logged from the freshly created result set, before any data has been added.
        team.damage.attend.LogUtil.e("QuoteSelfAddListAdapter   size = " + this.dataItems.getDataCount());
    }

    /**
     * A non-static inner holder, so creating one needs an adapter instance and each holder keeps a
     * reference to it.
     */
    public class ObleTro_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        public UsAh itemLayout;
        public PrimeCan addView;
        public TextView percentView, newPriceView, productNameView, productSubNameView, productStatesView, tvProductType, productTypeNameView;
        public ImageView itemTypeArrow;
        public View dividerView;
        public RelativeLayout itemTypeLayout;

        static {
            // hooks up the native method bodies of this class
            s.O0000oO0(445, ObleTro_2.class);
            ma.O0000oO0_445_50(ObleTro_2.class);
        }

        public ObleTro_2(View itemView) {
            super(itemView);
            // The item layout must supply every id looked up here with the expected widget types.
            // A wrong type throws ClassCastException. A missing item-type layout, item layout or
            // add view makes the setOnClickListener calls below throw NullPointerException.
            this.itemLayout = (UsAh) itemView.findViewById(R.id.ll_product_item);
            this.percentView = (TextView) itemView.findViewById(R.id.percent_view);
            this.addView = (PrimeCan) itemView.findViewById(R.id.add_view);
            this.productNameView = (TextView) itemView.findViewById(R.id.product_name);
            this.productSubNameView = (TextView) itemView.findViewById(R.id.product_sub_name);
            this.productStatesView = (TextView) itemView.findViewById(R.id.product_states);
            this.tvProductType = (TextView) itemView.findViewById(R.id.product_type);
            this.newPriceView = (TextView) itemView.findViewById(R.id.new_price);
            this.productTypeNameView = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
            this.itemTypeLayout = (RelativeLayout) itemView.findViewById(R.id.ll_product_item_type);
            this.itemTypeArrow = (ImageView) itemView.findViewById(R.id.item_type_arraw);
            this.dividerView = itemView.findViewById(R.id.top_divide);
            // The holder is the single click listener for these three views, so onClick has to
            // tell them apart by the view it receives.
            this.itemTypeLayout.setOnClickListener(this);
            this.itemLayout.setOnClickListener(this);
            this.addView.setOnClickListener(this);
            // With no medium typeface configured, the price and percent views keep whatever
            // typeface the layout gives them.
            if (GTConfig.instance().typefaceMedium != null) {
                this.newPriceView.setTypeface(GTConfig.instance().typefaceMedium);
                this.percentView.setTypeface(GTConfig.instance().typefaceMedium);
            }
        }

        @Override
        public native void onClick(View v);

        public native void O00O0();

        public native void oooOO00O();

        public native void oooooOOO();
    }
}
