package core.adapter.base;

/**
 * The row holder of the library's list adapter (BaseViewHolder) under the name the packer gave it.
 */
public class ItemViewHolder extends com.chad.library.adapter.base.BaseViewHolder {
    public ItemViewHolder(android.view.View view) {
        super(view);
    }
}
