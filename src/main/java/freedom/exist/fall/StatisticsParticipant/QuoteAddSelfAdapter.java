/*
 * RecyclerView adapter for a list of product quotes whose rows can be selected and added. Nearly
 * all of its behavior is in native methods: view creation, binding, item count, selection, removal
 * and row refresh. The Java side sets up the state those methods share: the owning activity cast
 * from the context, an inflater, an empty DataItemResult, the RecyclerView, a keyword and a
 * concurrent map of selected entries. ProductViewHolder looks up its row views once and sends
 * clicks on the row, the type header and the add control to a single onClick.
 */
package freedom.exist.fall.StatisticsParticipant;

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

import code.site.absolutely.childhood.ColorLinearLayout;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.common.GTConfig;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;
import com.s.NativeClassHooks;

import constitutional.giant.latter.software.PrimeCan;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import team.damage.attend.LogUtil;
import team.damage.lap.StopController;

public class QuoteAddSelfAdapter extends RecyclerView.Adapter {
    public final String tag = "QuoteAddSelfAdapter";
    public BaseActivity mOwnerAct;
    public String keyword;
    public LayoutInflater mInflater;
    public DataItemResult dataResult;
    /**
     * Never assigned in Java, unlike dataResult, so it stays null until native code sets it.
     */
    public DataItemResult resultData;
    public RecyclerView recyclerView;
    /**
     * ConcurrentHashMap rejects null keys and null values, so every selected entry needs both. It
     * can be read and written from different threads without outside locking.
     */
    public ConcurrentHashMap<String, String> selectedMap;

    /**
     * Starts false and nothing in Java changes it, so what it means is decided by the native
     * binding methods.
     */
    public boolean onBind = false;

    static {
        // 初始化本地方法
        s.O0000oO0(356, QuoteAddSelfAdapter.class);
        NativeClassHooks.initQuoteAddSelfAdapter(QuoteAddSelfAdapter.class);
    }

    public QuoteAddSelfAdapter(RecyclerView recyclerView, String key, Context context) {
        this.recyclerView = recyclerView;
        keyword = key;
        // The cast requires the context to be a BaseActivity; any other Context makes the
        // constructor throw ClassCastException.
        mOwnerAct = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        dataResult = new DataItemResult();
        selectedMap = new ConcurrentHashMap<>();
        // Logs at error level right after dataResult is created, before any data is loaded into
        // it.
        LogUtil.e("QuoteSelfAddListAdapter   size = " + dataResult.getDataCount());
    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);


    public native DataItemDetail getItem(int pos);


    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int pos);


    /**
     * RecyclerView calls this overload with an empty payloads list when it needs a full rebind,
     * and with the payloads given to notifyItemChanged when it needs a partial one.
     */
    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos, List payloads);


    /**
     * RecyclerView uses the returned id to track changes only if setHasStableIds(true) has been
     * called on this adapter.
     */
    @Override
    public native long getItemId(int position);

    @Override
    public native int getItemCount();


    public native void bindItem(ProductViewHolder holder, DataItemDetail itemDetail);

    public native boolean onItemLongClick(View v, DataItemDetail itemDetail);


    public native void removeItem(DataItemDetail itemDetail);


    private native boolean isSelectionMode();

    private native String lookupName(String code);

    private native void refreshHolder(ProductViewHolder holder);

    private native boolean isSelected(DataItemDetail itemDetail);

    private native void removeKeyword(String key);

    private native void onAddClick(View v, DataItemDetail itemDetail);

    /**
     * Its parameters match the fields of RefreshTask, whose constructor also takes this adapter, a
     * position, a Handler, a flag, a StopController and a View.
     */
    public native void startRefresh(int position, boolean flag, Handler handler, StopController stopper, View view);

    public native void refreshItem(int pos);

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter that created it
     * and can only be built through an adapter instance.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ColorLinearLayout itemLayout;
        public TextView percentView;
        public PrimeCan addView;
        public TextView productName;
        public TextView productSubName;
        public TextView productStates;
        public TextView tvProductType;
        public TextView newPrice;
        public TextView itemTypeName;
        public RelativeLayout itemTypeLayout;
        public ImageView itemTypeArrow;
        public View topDivide;

        static {
            // 初始化本地方法
            s.O0000oO0(355, ProductViewHolder.class);
            NativeClassHooks.initProductViewHolder(ProductViewHolder.class);
        }

        public ProductViewHolder(View view) {
            super(view);
            // findViewById returns null for an id that is missing from the row layout.
            // itemTypeLayout, itemLayout and addView are dereferenced below, so the layout must
            // contain those three or construction throws NullPointerException.
            itemLayout = (ColorLinearLayout) view.findViewById(R.id.ll_product_item);
            percentView = (TextView) view.findViewById(R.id.percent_view);
            addView = (PrimeCan) view.findViewById(R.id.add_view);
            productName = (TextView) view.findViewById(R.id.product_name);
            productSubName = (TextView) view.findViewById(R.id.product_sub_name);
            productStates = (TextView) view.findViewById(R.id.product_states);
            tvProductType = (TextView) view.findViewById(R.id.product_type);
            newPrice = (TextView) view.findViewById(R.id.new_price);
            itemTypeName = (TextView) view.findViewById(R.id.tv_product_name_item_type);
            itemTypeLayout = (RelativeLayout) view.findViewById(R.id.ll_product_item_type);
            itemTypeArrow = (ImageView) view.findViewById(R.id.item_type_arraw);
            topDivide = view.findViewById(R.id.top_divide);
            // All three views use this holder as their listener, so onClick has to tell them apart
            // by the view it is given.
            itemTypeLayout.setOnClickListener(this);
            itemLayout.setOnClickListener(this);
            addView.setOnClickListener(this);
            // The medium typeface is applied only when the global config holds one; otherwise the
            // price and percent views keep the layout's default typeface.
            if (GTConfig.instance().typefaceMedium != null) {
                newPrice.setTypeface(GTConfig.instance().typefaceMedium);
                percentView.setTypeface(GTConfig.instance().typefaceMedium);
            }
        }

        public native void clearData();

        @Override
        public native void onClick(View v);

        public native void bindData();

        public native void updatePrice();
    }
}
