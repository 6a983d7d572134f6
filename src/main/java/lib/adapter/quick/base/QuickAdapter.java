package lib.adapter.quick.base;

/**
 * The list adapter of the library (BaseQuickAdapter) under the name the packer gave it: one item
 * layout over a data list, each row bound through convert.
 */
public class QuickAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Object, core.adapter.base.ItemViewHolder> {
    public QuickAdapter(int layoutResId, java.util.List data) {
        super(layoutResId, data);
    }
    public void convert(core.adapter.base.ItemViewHolder helper, Object model) {}
    public interface OnItemClickListener {
        void onItemClick(lib.adapter.quick.base.QuickAdapter adapter, android.view.View view, int pos);
    }
}
