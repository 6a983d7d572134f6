/*
 * Single-method contract for an object that fills a given RecyclerView.ViewHolder with its own
 * data.
 */
package moral.spend;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderBinder {
    void bindViewHolder(RecyclerView.ViewHolder holder);
}
