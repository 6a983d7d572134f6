/*
 * A template adapter for RecyclerView. RecyclerView calls onCreateViewHolder, which inflates the
 * single row layout from getLayoutID and has the subclass wrap it. It then calls onBindViewHolder,
 * which routes to one of the two updateViews overloads. Every view type shares one layout, and
 * viewType only reaches getViewHolder.
 */
package ui.recycler.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the list adapters: each row is inflated from getLayoutID, wrapped by getViewHolder and
 * filled by updateViews; a bind with payloads goes to updateViews(holder, payloads).
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public abstract int getLayoutID();

    public abstract RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    public abstract void updateViews(RecyclerView.ViewHolder holder, int position);

    /**
     * Partial rebinds land here; by default it does nothing, so the row keeps its old content.
     */
    public void updateViews(RecyclerView.ViewHolder holder, List<Object> payloads) {
    }

    public abstract void refreshData();

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutID(), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        updateViews(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind, for example after notifyItemChanged(3) without a
        // payload.
        if (payloads.isEmpty()) {
            updateViews(holder, position);
        } else {
            updateViews(holder, payloads);
        }
    }
}
