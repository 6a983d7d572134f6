/*
 * Binds product rows from DataItemResult data into a RecyclerView, with an optional footer view.
 * The adapter callbacks for view creation, binding, counts, ids and view types are native. The
 * Java side holds the state they share: the owning BaseActivity, an inflater, two concurrent maps,
 * the dataStore and dataResult sets, and a presenter built from the activity. Each ObleTro_3 row
 * holder routes its clicks to itself and its long press to YouPowder. CarTouch_2 and ExpensivePipe
 * capture adapter or holder state for later work.
 */
package romantic.member.WoundMale.ObleTro;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.ma;
import com.s.s;

import constitutional.giant.latter.software.PrimeCan;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import project.insist.proposed.ProductPriceView;

import team.damage.lap.StopWithout;

public class ObleTro_2 extends RecyclerView.Adapter {


    /**
     * Compared by identity in the holder constructor, so only this exact View instance is treated
     * as the footer.
     */
    public View footerView;
    public BaseActivity mOwnerAct;
    public LayoutInflater mInflater;

    /**
     * ConcurrentHashMap rejects null keys and values, so every put here and into arr must use
     * non-null entries or it throws NullPointerException.
     */
    public ConcurrentHashMap<String, String> stringMap;

    public romantic.fourth.ObleTro_2 host ;
    public DataItemResult dataStore;
    public DataItemResult dataResult;
    public boolean onBind = false;
    public boolean isNewData = true;
    public String tag = "";
    public ConcurrentHashMap<Integer, Integer> arr = new ConcurrentHashMap<>();


    public rifle.useful.adapt.ObleTro.ObleTro_2 presenter ;

    static {
        s.O0000oO0(1842, ObleTro_2.class);
        ma.O0000oO0_1842_200(ObleTro_2.class);
    }

    /**
     * The context must be a BaseActivity: it is cast without a check, so any other Context throws
     * ClassCastException here. The presenter is created last, from that same activity, after the
     * maps and the empty dataStore exist.
     */
    public ObleTro_2(String tag, Context context) {
        this.tag = tag;isNewData = true;
        mOwnerAct = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        stringMap = new ConcurrentHashMap<>();
        dataStore = new DataItemResult();
        presenter = new rifle.useful.adapt.ObleTro.ObleTro_2(mOwnerAct);
        // Logs the entry count of the freshly created dataStore under this adapter's tag.
        team.damage.attend.LogUtil.e(tag + "-DeriveHighway   size = " + dataStore.getDataCount());

    }
    public native void oOoo0o(final int where, final int numItems, final int tag);
    private native String O00oo0O0(String key);
    private native void o0o0O0(String key);
    private native boolean o0o0OO0o(DataItemDetail item);
    /**
     * Its parameters match the values that CarTouch_2 stores alongside this adapter.
     */
    public native void o000oOO0(int w, Handler handler, final LinearLayout group, StopWithout stopWithout) ;
    private native void o000oOO0(ObleTro_3 holder);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public native void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads);

    @Override
    public native int getItemCount();

    @Override
    public native long getItemId(int position);

    @Override
    public native int getItemViewType(int position);

    public native View fa();

    public native void o000oOO0(ObleTro_3 viewHolder, DataItemDetail dataItemDetail, int position);

    public native void oOOoOo00(View footerView);


    public native DataItemDetail getItem(int position);



    /**
     * An inner class rather than a static one, so the constructor can compare against the
     * adapter's footerView and pass ObleTro_2.this to the long-press listener.
     */
    public class ObleTro_3 extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout llProductItemView;
        public ProductPriceView productItemView;
        public TextView typeNameView, tvProductType;
        public RelativeLayout typeLayout;
        public PrimeCan menuView;
        public ImageView typeArrowView;
        public View dividerView, topDividerView, secondaryMenuView;

        static {
            s.O0000oO0(1841, ObleTro_3.class);
            ma.O0000oO0_1841_70(ObleTro_3.class);
        }

        public ObleTro_3(View itemView) {
            super(itemView);
            // Footer holders return here, so every view field below stays null for them and later
            // code must check for the footer before touching those fields.
            if (itemView == footerView) return;
            // Each id must exist in the inflated row with a matching view type. A wrong type
            // throws ClassCastException on the cast. A missing typeLayout, menuView,
            // productItemView or llProductItemView throws NullPointerException once its listener
            // is set.
            llProductItemView = (RelativeLayout) itemView.findViewById(R.id.ll_product_item);
            productItemView = (ProductPriceView) itemView.findViewById(R.id.product_item);
            typeNameView = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
            typeLayout = (RelativeLayout) itemView.findViewById(R.id.ll_product_item_type);
            menuView = (PrimeCan) itemView.findViewById(R.id.product_menu);
            tvProductType = (TextView) itemView.findViewById(R.id.product_type);
            typeArrowView = (ImageView) itemView.findViewById(R.id.item_type_arraw);
            dividerView = itemView.findViewById(R.id.divider_view);
            topDividerView = itemView.findViewById(R.id.top_divide);
            secondaryMenuView = itemView.findViewById(R.id.product_menu1);
            // These three targets all report to this holder's onClick, which gets the clicked View
            // as its argument.
            typeLayout.setOnClickListener(this);
            menuView.setOnClickListener(this);
            productItemView.setOnClickListener(this);
            // Long presses on the row container go to a YouPowder that holds both this holder and
            // the owning adapter.
            llProductItemView.setOnLongClickListener(new YouPowder(ObleTro_3.this, ObleTro_2.this));
        }

        public native void O0oOo(DataItemDetail productTypeItem);

        public native void O000OOO(final DataItemDetail item);

        public native void o0o0O0(View item);

        public native void oooOO00O();


        @Override
        public native void onClick(View v);

        public native void onProductClick(View v);

    }
}
