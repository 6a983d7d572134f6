package lib.adapter.quick.base;

/**
 * Written for the hidden part with the members its callers use.
 */
public class QuickAdapter {
    public void convert(core.adapter.base.ItemViewHolder helper, Object model) {}
    public interface OnItemClickListener {
        void onItemClick(lib.adapter.quick.base.QuickAdapter adapter, android.view.View view, int pos);
    }
}
