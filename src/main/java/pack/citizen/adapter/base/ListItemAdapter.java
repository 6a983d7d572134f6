package pack.citizen.adapter.base;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import pack.citizen.ObleTro.ObleTro.ItemAdapter;
import project.insist.holder.ItemHolder;

/**
 * A list adapter of one item layout whose rows are bound through convert, and whose row clicks
 * go to an {@link OnItemClickListener} with this adapter.
 */
public abstract class ListItemAdapter extends ItemAdapter<Object, ItemHolder> {

    public ListItemAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(ListItemAdapter.this, view, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ListItemAdapter adapter, View view, int position);
    }
}
