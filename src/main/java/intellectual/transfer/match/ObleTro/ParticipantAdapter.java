/*
 * A RecyclerView adapter for a product list with selection. The constructor loads the repository's
 * items into a DataItemResult, logs the count and then calls native init. Each ItemHolder finds
 * its child views by id and gives its checkbox a CheckClickListener that points back to both the
 * holder and this adapter. selectedIds and checkedMap start empty, and counts are passed out
 * through SelectCallback.onSelected.
 */
package intellectual.transfer.match.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.act.BaseActivity;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import constitutional.giant.latter.software.PrimeCan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParticipantAdapter extends RecyclerView.Adapter implements fitness.fall.staff.ItemSelectListener {
    public LayoutInflater mInflater = null;
    public DataItemResult dataResult;
    /**
     * Set by casting the constructor's Activity, so passing an Activity that is not a BaseActivity
     * throws ClassCastException before any other field is set.
     */
    public BaseActivity mOwnerAct;
    public final moral.spend.ParticipantHost participantHost;
    public List<Integer> selectedIds = new ArrayList<>();
    public HashMap<Integer, Boolean> checkedMap;
    /**
     * Stays null until setCallback is called.
     */
    public SelectCallback callback;

    static {
        s.O0000oO0(726, ParticipantAdapter.class);
        ma.O0000oO0_726_180(ParticipantAdapter.class);
    }

    public ParticipantAdapter(Activity activity, moral.spend.ParticipantHost holder) {
        mOwnerAct = (BaseActivity) activity;
        mInflater = activity.getLayoutInflater();
        participantHost = holder;
        checkedMap = new HashMap<>();
        dataResult = new DataItemResult();
        // The repository list is appended once, here at construction, so the adapter starts with
        // whatever items the singleton holds at that moment.
        dataResult.appendItems(fitness.flower.educational.CarTouch.ProductRepository.getInstance().getItemList());
        team.damage.attend.LogUtil.e("mTick2 size = " + dataResult.getDataCount());
        // Called last, after the inflater, host, map and data are all set, so init can rely on
        // every one of them.
        init();

    }
    private native void init();

    @Override
    public native void onItemSelected(int position) ;
    public native void clearSelection();
    public native ItemHolder newItemHolder(ViewGroup parent, int viewType);
    public native DataItemDetail getItem(int position);
    @Override
    public native int getItemCount();
    @Override
    public native long getItemId(int position);
    public native void setCallback(SelectCallback cb);
    public native void toggleItem(final int position);
    public native void setSelectMode(boolean value);
    public native void setSelectAll(boolean value);

    public native int getSelectedCount();

    public native void appendItem(DataItemDetail item);

    @Override
    public native boolean shouldSelectItem(int position, int actionType);

    public native void refreshData();

    /**
     * An inner, non-static class, so every holder carries ParticipantAdapter.this and can pass it
     * to CheckClickListener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public PrimeCan checkBox;
        public TextView nameText;
        public TextView subNameText;
        public TextView statusText;
        public ImageView editSortImage;
        public ImageView toTopImage;

        static {
            s.O0000oO0(725, ItemHolder.class);
            ma.O0000oO0_725_20(ItemHolder.class);
        }

        public ItemHolder(View view) {
            super(view);
            // If the inflated row lacks any of these ids, findViewById returns null; a missing
            // checkbox makes the listener call below throw NullPointerException.
            checkBox = view.findViewById(R.id.checkbox);
            nameText = view.findViewById(R.id.product_name);
            subNameText = view.findViewById(R.id.product_sub_name);
            statusText = view.findViewById(R.id.product_states);
            editSortImage = view.findViewById(R.id.editsort);
            toTopImage = view.findViewById(R.id.to_top);
            // A new listener is made per holder, which ties each checkbox click to its own holder
            // rather than to a shared position.
            checkBox.setOnClickListener(new CheckClickListener(this, ParticipantAdapter.this));

        }

        public native void bindItem();

    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);



    /**
     * Receives a single int count, for example 3 when three rows are selected, rather than the
     * selected items themselves.
     */
    public interface SelectCallback {
        void onSelected(int count);
    }
}
