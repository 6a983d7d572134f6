package base.adapter.quick.core;

/**
 * Written for the hidden part with the members its callers use: the list adapter of BRVAH 2.x under
 * this name (kt/'s TransferAmountAdapter imports BaseQuickAdapter as QuickListAdapter), so the list
 * it is built with is kept and bound row by row through convert.
 */
public class QuickListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, main.ui.holder.QuickViewHolder> {
    public QuickListAdapter(int layoutResId, java.util.List data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(main.ui.holder.QuickViewHolder helper, Object item) {}
    /** Row clicks reported by the adapter reach onItemClick with the adapter under this name. */
    public interface OnItemClickListener extends com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        void onItemClick(base.adapter.quick.core.QuickListAdapter adapter, android.view.View view, int position);
        @Override
        default void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
            onItemClick((base.adapter.quick.core.QuickListAdapter) adapter, view, position);
        }
    }
}
