package recycler.adapter.base.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are one layout (getLayoutID): it inflates the row, lets the subclass
 * make its holder, and hands binding to updateViews.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;
    protected final RecyclerView mRecyclerView;

    public BaseListAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
    }

    public abstract int getLayoutID();

    public abstract RecyclerView.ViewHolder getViewHolder(View view, int viewType);

    public abstract void updateViews(RecyclerView.ViewHolder holder, int position);

    /** Binds a partial change; by default the whole row again. */
    public void updateViews(RecyclerView.ViewHolder holder, List payloads) {
    }

    /** Reloads the list's data and redraws it. */
    public void refreshData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getLayoutID(), parent, false);
        return getViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        updateViews(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
            @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            updateViews(holder, position);
        } else {
            updateViews(holder, payloads);
        }
    }
}
