package project.insist.CarTouch;

import android.view.View;

/**
 * Row holder of the quick adapters: a CommonViewHolder whose views are looked up by id.
 */
public class ItemViewHolder extends CommonViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }
}
