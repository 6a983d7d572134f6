package mail.african.stability.ObleTro;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the trade and record lists: on top of the list adapter it takes price updates for
 * given rows and order changes.
 */
public abstract class BaseRecyclerAdapter extends ui.recycler.adapter.base.BaseRecyclerAdapter {

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    /**
     * Redraws the row whose price changed.
     */
    public void refreshPrice(int position) {
        notifyItemChanged(position);
    }

    /**
     * Redraws the rows whose prices changed.
     */
    public void refreshPrice(ArrayList<Integer> positions) {
        for (Integer position : positions) {
            notifyItemChanged(position);
        }
    }

    /**
     * An order changed: the list is loaded again.
     */
    public void refreshOrder(int order) {
        refreshData();
    }
}
