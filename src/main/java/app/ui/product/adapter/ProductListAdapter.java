/*
 * Feeds a RecyclerView with product rows drawn from DataItemResult data, plus a footer view that
 * gets a bare ProductViewHolder with no bound widgets. The adapter owns state that its holder and
 * helper classes read: the owning BaseActivity, the inflater, the result data, a concurrent item
 * cache and a ProductPresenter built from the activity. Each row holder takes its own clicks and
 * hands long presses to a ProductLongClickListener that keeps both holder and adapter. Counting,
 * binding, view creation and paging are native methods.
 */
package app.ui.product.adapter;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.presenter.product.ProductPresenter;
import app.ui.widget.ProductItemView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import util.log.core.Logger;
import common.util.timer.LoadTimeout;

import component.list.OnListItemListener;

import custom.widget.menu.button.ProductMenuView;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ProductListAdapter extends RecyclerView.Adapter {
    /**
     * Same text as the literal tag passed to Logger in the constructor.
     */
    public final String tag = "KnockBurden";

    public BaseActivity mOwnerAct;
    public LayoutInflater mInflater;
    public  DataItemResult pageData;
    public DataItemResult resultData;
    /**
     * Compared by identity in ProductViewHolder's constructor, so it must be the exact View later
     * passed as the footer holder's itemView for that holder to skip widget lookups.
     */
    public  View     footerView;
    public boolean  onBind = false;
    public  boolean  isLoadingMore = false;
    public String   statType;
    /**
     * A ConcurrentHashMap, so it can be read and written from several threads without outside
     * locking, but it rejects null keys and null values.
     */
    public   ConcurrentHashMap<String, String> itemCache;
    public ProductPresenter presenter;
    public OnListItemListener mListener;

    // registers the native methods of this class
    static {
        s.O0000oO0(1558, ProductListAdapter.class);
        ma.O0000oO0_1558_210(ProductListAdapter.class);
    }

    /**
     * The context is cast to BaseActivity without a check, so passing any other Context throws
     * ClassCastException here. resultData is a fresh DataItemResult, so the logged size is that of
     * the new object.
     */
    public ProductListAdapter(String type, Context context) {
        statType = type;
        mOwnerAct = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        resultData = new DataItemResult();
        itemCache = new ConcurrentHashMap<>();
        presenter = new ProductPresenter(mOwnerAct);
        Logger.i("KnockBurden", type + "-KnockBurden   size = " + resultData.getDataCount());
    }

    @Override
    public native long getItemId(int position);

    @Override
    public native int getItemViewType(int position);

    private native boolean o0o0OO0o(DataItemDetail item);

    /**
     * Its Handler, LinearLayout and LoadTimeout parameters are the same types a LoadPageRunnable
     * stores alongside this adapter.
     */
    public native void o000oOO0(int pageIndex, Handler mHandler, LinearLayout llProgress, LoadTimeout timeout);

    /**
     * Inner, non-static class, so each holder keeps a reference to its adapter
     * (ProductListAdapter.this), which both the footer check and the long-click listener use.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public  ProductMenuView menuView;
        public RelativeLayout llProductItemView;
        public ProductItemView productItem;
        public View secondaryMenu;
        public TextView tvProductType;
        public View typeLayout;
        public TextView productNameTypeText;
        public ImageView typeArrow;
        public View dividerView;
        public View topDivider;

        // registers the native methods of this class
        static {
            s.O0000oO0(1557, ProductViewHolder.class);
            ma.O0000oO0_1557_70(ProductViewHolder.class);
        }

        public ProductViewHolder(View itemView) {
            super(itemView);
            // the footer view has no item widgets to bind
            if (this.itemView == ProductListAdapter.this.footerView) {
                return;
            }
            // These lookups assume the row layout defines each id. A missing id leaves the field
            // null, and for the views given listeners below that means a NullPointerException.
            llProductItemView = (RelativeLayout) itemView.findViewById(R.id.ll_product_item);
            productItem = (ProductItemView) itemView.findViewById(R.id.product_item);
            productNameTypeText = (TextView) itemView.findViewById(R.id.tv_product_name_item_type);
            typeLayout = itemView.findViewById(R.id.ll_product_item_type);
            menuView = (ProductMenuView) itemView.findViewById(R.id.product_menu);
            tvProductType = (TextView) itemView.findViewById(R.id.product_type);
            typeArrow = (ImageView) itemView.findViewById(R.id.item_type_arraw);
            dividerView = itemView.findViewById(R.id.divider_view);
            topDivider = itemView.findViewById(R.id.top_divide);
            secondaryMenu = itemView.findViewById(R.id.product_menu1);
            // Five views share this holder as their click listener, so onClick has to tell them
            // apart by the View it receives.
            itemView.findViewById(R.id.left_view).setOnClickListener(this);
            itemView.findViewById(R.id.mid_view).setOnClickListener(this);
            itemView.findViewById(R.id.right_view).setOnClickListener(this);
            typeLayout.setOnClickListener(this);
            menuView.setOnClickListener(this);
            // Each holder gets its own listener, which keeps this holder and the enclosing adapter
            // so a long press can reach both.
            llProductItemView.setOnLongClickListener(new ProductLongClickListener(this, ProductListAdapter.this));
        }

        /**
         * Called for the left, middle and right views, the type layout and the menu view, all
         * registered in the constructor.
         */
        @Override
        public native void onClick(View view);

        public native void onProductClick(View v);

        public native void oooOO00O();

        public native void O000OOO(DataItemDetail item);

        public native void O0oOo(DataItemDetail data);

        public native void o0o0O0(View view);
    }

    @Override
    public native int getItemCount();

    public native int getDataCount();

    private native void o000oOO0(ProductViewHolder itemHolder);
    public native DataItemDetail getItem(int pos);

    private native String O00oo0O0(String title);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    public native void o000oOO0(ProductViewHolder itemHolder, DataItemDetail item);
    public native void oOOoOo00(View footerView);

    public native void oOoo0o(int start, int count, int option);
    public  native View fa();
    private native void o0o0O0(String type);
}
