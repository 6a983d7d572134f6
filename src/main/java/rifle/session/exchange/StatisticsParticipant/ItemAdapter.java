/*
 * Drives a list view from a DataItemResult that is filled once, at construction, with the items
 * held by the ItemDataManager singleton. The count, item lookup, ids and row views are all native,
 * and rows use the ViewHolder pair of an icon and a title. ItemClickListener instances keep a
 * reference to this adapter together with a row position.
 */
package rifle.session.exchange.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.libs.DataItemResult;

public class ItemAdapter extends BaseAdapter {
    public DataItemResult itemResult;
    public Activity mContext;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1567, ItemAdapter.class);
        ma.O0000oO0_1567_80(ItemAdapter.class);
    }

    public ItemAdapter(Activity context) {
        this.mContext = context;
        this.itemResult = new DataItemResult();
        // The manager's items are appended only here; nothing in this class outside the native
        // methods touches itemResult again.
        this.itemResult.appendItems(romantic.fourth.StatisticsParticipant.StatisticsParticipant.ItemDataManager.getInstance().getResult());
    }

    private native void fg();

    static native void access$13100(ItemAdapter adapter);

    @Override
    public native int getCount();

    @Override
    public native Object getItem(int position);

    @Override
    public native long getItemId(int position);

    @Override
    public native View getView(final int position, View convertView, ViewGroup parent);

    public native void O0OOooo();

    /**
     * Holds the icon and title views of one row; being a non-static inner class, each instance
     * also keeps a reference to its ItemAdapter.
     */
    public class ViewHolder {
        public ImageView iconView;
        public TextView titleView;
    }
}
