package base.adapter.quick.core;

/**
 * Written for the hidden part with the members its callers use.
 */
public class QuickListAdapter {
    public void convert(main.ui.holder.QuickViewHolder helper, Object item) {}
    public interface OnItemClickListener {
        void onItemClick(base.adapter.quick.core.QuickListAdapter adapter, android.view.View view, int position);
    }
}
