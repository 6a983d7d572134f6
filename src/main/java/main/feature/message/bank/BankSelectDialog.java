/*
 * Dialog that lists banks in a RecyclerView through a nested QuickAdapter and reports a choice to
 * an OnBankSelectListener as an id and a rate. The constructor stores whether multi-select and
 * search are enabled and keeps the listener. The bank data, option items and token presenter are
 * held in fields alongside the adapter.
 */
package main.feature.message.bank;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;

import core.adapter.base.ItemViewHolder;

import data.model.option.entity.OptionItem;

import java.util.ArrayList;
import java.util.List;

import lib.adapter.quick.base.QuickAdapter;

import model.response.bank.list.BankListResponse;

import project.frequently.majority.BaseDialog;
import user.center.token.presenter.TokenPresenter;

public class BankSelectDialog extends BaseDialog {

    public RecyclerView recyclerView;
    public BankAdapter adapter;
    /**
     * Starts as an empty list rather than null.
     */
    public List<BankListResponse.BankListData> dataList = new ArrayList<>();

    static {
        // bind the native method implementations of this class
        s.O0000oO0(589, BankSelectDialog.class);
        ma.O0000oO0_589_70(BankSelectDialog.class);
    }

    /**
     * super(context) runs before dataList is initialised and before the three assignments below,
     * so the BaseDialog constructor sees all of them at their default values.
     */
    public BankSelectDialog(Context context, boolean multiSelect, boolean showSearch, OnBankSelectListener listener) {
        super(context);
        this.multiSelect = multiSelect;
        this.showSearch = showSearch;
        this.listener = listener;

    }

    @Override
    public native void initParam();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void oO00o0oo(View view);

    public native void oOOOOoo(View view);


    public native void oo0oOOO0();

    /**
     * Inner adapter bound to the item_search_bank row layout; convert takes a generic Object, and
     * the typed overload takes a BankListData for the same view holder.
     */
    public class BankAdapter extends QuickAdapter {

        static {
            // bind the native method implementations of this class
            s.O0000oO0(588, BankSelectDialog.BankAdapter.class);
            ma.O0000oO0_588_30(BankSelectDialog.BankAdapter.class);
        }

        public BankAdapter(List<BankListResponse.BankListData> data) {
            super(R.layout.item_search_bank, data);
        }



        @Override
        public native void convert(final ItemViewHolder helper, final Object model);

        public native void o000oOO0(ItemViewHolder helper, final BankListResponse.BankListData data);
    }

    public ArrayList<OptionItem> optionItems;

    /**
     * Static, so the option list can be built from a Context without a dialog instance.
     */
    public static native ArrayList<OptionItem> o0o00Oo0(Context context);

    /**
     * Selection callback; onSelected receives an id and a rate, both as strings.
     */
    public interface OnBankSelectListener {
        void onSelected(String id, String rate);
    }

    public OnBankSelectListener listener;

    public boolean multiSelect;
    public boolean showSearch;

    public TokenPresenter mTokenPresenter;
}
