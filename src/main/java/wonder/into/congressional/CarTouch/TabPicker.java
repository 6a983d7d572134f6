/*
 * Declares a dialog that holds two RecyclerViews, their adapters, header and footer views, a
 * DialogHelper, two string arrays and the callback it is given. The inner TabAdapter builds list
 * rows from one string array, and each row's TabViewHolder wires a click on its title text to a
 * handler. initParam and oO00o0oo are native overrides of BaseDialog.
 */
package wonder.into.congressional.CarTouch;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;

import rifle.country.sacred.heavily.DialogHelper;

public class TabPicker extends rifle.useful.strip.ObleTro.BaseDialog {
    public RecyclerView recyclerView;
    public RecyclerView popListView;
    public RecyclerView.Adapter adapter_pop_money;
    public RecyclerView.Adapter modeListAdapter;
    public View header_headerView;
    public View footer_footerView;
    public DialogHelper dialogHelper;
    public occupy.given.ObleTro.ObleTro.ObleTro_2 callback;
    public String[] mPop_money;
    public String[] mPop_unit;

    static {
        s.O0000oO0(2026, TabPicker.class);
        ma.O0000oO0_2026_30(TabPicker.class);
    }

    /**
     * Stores only the callback, after the BaseDialog constructor has run; the view, adapter and
     * array fields stay null until something assigns them.
     */
    public TabPicker(Context context, occupy.given.ObleTro.ObleTro.ObleTro_2 callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public native void initParam();

    /**
     * Inner, not static, so every TabAdapter carries a reference to the TabPicker that created it
     * and must be built through one, as in picker.new TabAdapter(activity, false, items).
     */
    public class TabAdapter extends RecyclerView.Adapter {

        public boolean isPop;
        public String[] mData;
        public LayoutInflater mInflater;

        static {
            s.O0000oO0(2025, TabAdapter.class);
            ma.O0000oO0_2025_60(TabAdapter.class);
        }

        /**
         * The inflater comes from the Activity passed in. The array reference is stored as given,
         * not copied, so later writes to the caller's array show up in the adapter's data.
         */
        public TabAdapter(Activity context, boolean isPop, String[] strings) {
            mInflater = LayoutInflater.from(context);
            this.isPop = isPop;
            this.mData = strings;
        }

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        public native String oOOO(int position);

        @Override
        public native long getItemId(int position);

        @Override
        public native int getItemCount();

        /**
         * Inner class of TabAdapter, so each holder is tied to the adapter instance that created
         * it.
         */
        public class TabViewHolder extends RecyclerView.ViewHolder {

            public TextView mTitle;

            static {
                s.O0000oO0(2024, TabViewHolder.class);
                ma.O0000oO0_2024_20(TabViewHolder.class);
            }

            /**
             * Looks up item_title in the row view; if the row layout lacks that id, findViewById
             * returns null and the next line throws NullPointerException, so every layout used
             * with this holder must contain it.
             */
            public TabViewHolder(View itemView) {
                super(itemView);
                mTitle = itemView.findViewById(R.id.item_title);
                // The listener is set once, when the holder is created, not on each bind, so a
                // recycled holder keeps the same handler while it shows other positions.
                mTitle.setOnClickListener(this::lambda$made$0);
            }

            private native void lambda$made$0(View v);
        }
    }

    @Override
    public native void oO00o0oo(View v);
}
