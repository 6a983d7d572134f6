package pack.citizen.ObleTro.ObleTro;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import project.insist.CarTouch.ItemViewHolder;

/**
 * A list adapter of one item layout whose rows are bound through convert, and whose row clicks
 * go to an {@link OnItemClickListener} with this adapter.
 */
public abstract class QuickAdapter extends ItemAdapter<Object, ItemViewHolder> {

    public QuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.onItemClick(QuickAdapter.this, view, position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(QuickAdapter adapter, View view, int position);
    }
}
