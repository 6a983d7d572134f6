/*
 * Dialog on BaseDialog that lists DataItemDetail rows from a DataItemResult in a RecyclerView and
 * reports picks through the ItemSelectCallback given at construction. ModeListAdapter is an inner
 * class, so each one belongs to an existing ListPopup. Each ItemHolder it creates finds its title
 * view and gives its item_layout an ItemLayoutClickListener that holds both the holder and that
 * adapter, so one click can reach the row and its list. Layout setup, parameters and list filling
 * are native methods.
 */
package feature.appointment.watchlist;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

public class ListPopup extends project.frequently.majority.BaseDialog {

    public DataItemResult result;
    public RecyclerView popListView;
    public RecyclerView.Adapter modeListAdapter;
    public popup.select.item.listener.ItemSelectCallback callback;

    /**
     * The callback is stored only after super(context) returns, so any overridden method the base
     * constructor calls would still see it as null.
     */
    public ListPopup(Activity context, popup.select.item.listener.ItemSelectCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public native void oO00o0oo(View root);

    @Override
    public native void initParam();

    private native void en();

    private native void O0o0oo0(View view);

    public class ModeListAdapter extends RecyclerView.Adapter {
        public LayoutInflater mInflater;

        public ModeListAdapter(Activity ct) {
            // Built once from the Activity and kept for the adapter's whole lifetime.
            mInflater = LayoutInflater.from(ct);
        }

        @Override
        public native int getItemCount();

        public native DataItemDetail getItem(int position);

        @Override
        public native long getItemId(int i);

        @Override
        public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i);

        @Override
        public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i);

        public class ItemHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ItemHolder(View view) {
                super(view);
                // findViewById returns null when the row layout has no item_title, and then
                // titleView stays null.
                titleView = (TextView) view.findViewById(R.id.item_title);
                // Each holder gets its own listener, which holds this holder and its adapter, so a
                // click can find the row and the adapter's data together.
                view.findViewById(R.id.item_layout).setOnClickListener(new ItemLayoutClickListener(this, ModeListAdapter.this));
            }

            public native void OOo000(View view);

            static {
                s.O0000oO0(1465, ItemHolder.class);
                ma.O0000oO0_1465_20(ItemHolder.class);
            }
        }

        static {
            s.O0000oO0(1466, ModeListAdapter.class);
            ma.O0000oO0_1466_60(ModeListAdapter.class);
        }
    }

    static {
        // Runs once when the class loads, before any popup is built.
        s.O0000oO0(1467, ListPopup.class);
        ma.O0000oO0_1467_50(ListPopup.class);
    }
}
