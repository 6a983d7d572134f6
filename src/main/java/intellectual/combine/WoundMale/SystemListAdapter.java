/*
 * RecyclerView adapter for a system list built from a DataItemResult. The constructor takes the
 * list cached under the key systemList, or loads it through ResultListLoader when nothing is
 * cached, and keeps its first result. ItemHolder binds each row's icon, title and red-tip views
 * and attaches an ItemClickListener. Counting, binding and refresh are native and work on these
 * fields.
 */
package intellectual.combine.WoundMale;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

import java.util.ArrayList;
import java.util.List;

public class SystemListAdapter extends mail.african.stability.ObleTro.BaseRecyclerAdapter {
    public DataItemDetail detailItem;
    public Context context;
    public Boolean hasOrder;
    public DataItemResult resultItem;

    static {
        // Registers the native method implementations of this class.
        s.O0000oO0(625, SystemListAdapter.class);
        ma.O0000oO0_625_110(SystemListAdapter.class);
    }

    @Override
    public native int getItemCount();

    @Override
    public native int getLayoutID();

    @Override
    public native RecyclerView.ViewHolder getViewHolder(View view, int i);

    @Override
    public native void refreshData();

    public native void OOOooo0(Boolean bool);

    @Override
    public native void updateViews(RecyclerView.ViewHolder viewHolder, int i);

    @Override
    public native void updateViews(RecyclerView.ViewHolder viewHolder, List list);

    private native void o000oOO0(String str, ItemHolder holder);

    private native int o0O00Oo(String str);

    public native DataItemDetail getItem(int i);

    public SystemListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
        // Starts false for every new adapter.
        this.hasOrder = false;
        this.context = context;
        // Starts as an empty result, so resultItem is never null even when neither the cache nor
        // the loader yields data.
        this.resultItem = new DataItemResult();
        // Prefer the cached list, otherwise load it.
        Object[] cached = (Object[]) rifle.country.sacred.CarTouch.CacheStore.get("systemList");
        ArrayList mHistorys;
        if (cached != null) {
            mHistorys = (ArrayList) cached[0];
        } else {
            // The loader gets a fresh empty result and the same systemList key.
            mHistorys = rifle.increasingly.ObleTro.ObleTro.ResultListLoader.load(new DataItemResult(), "systemList");
        }
        // Only the first element is used. A null or empty list keeps the empty default. A cache
        // entry whose first slot is null also ends here without trying the loader.
        if (mHistorys != null && mHistorys.size() > 0) {
            // The element is cast to DataItemResult; any other type throws ClassCastException.
            this.resultItem = (DataItemResult) mHistorys.get(0);
        }
    }

    /**
     * An inner, non-static class, so the holder can pass its enclosing adapter to the click
     * listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView titleText;
        public TextView redTipsText;
        public TextView redCountText;
        public ImageView redTipIcon;

        public ItemHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.item_icon);
            this.titleText = (TextView) itemView.findViewById(R.id.item_title);
            this.redTipsText = (TextView) itemView.findViewById(R.id.item_red_tips);
            this.redCountText = (TextView) itemView.findViewById(R.id.item_redcount);
            this.redTipIcon = (ImageView) itemView.findViewById(R.id.iv_red_tip);
            // One listener per holder, created when the holder is built rather than on every bind.
            itemView.setOnClickListener(new ItemClickListener(this, SystemListAdapter.this, itemView));
        }
    }
}
