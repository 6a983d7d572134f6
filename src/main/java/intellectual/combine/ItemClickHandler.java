package intellectual.combine;

import com.base.libs.DataItemDetail;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Item-click listener that holds its presenter; it receives the position and the item detail.
 */
class ItemClickHandler extends Object implements occupy.given.ObleTro.ObleTro.OnItemClickListener {
    final MessagePresenter mPresenter;

    static {
        NativeRegistry.registerClass(611, ItemClickHandler.class);
        NativeClassHooks.hookClass_611_20(ItemClickHandler.class);
    }

    ItemClickHandler(MessagePresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void onClick(int pos, DataItemDetail itemDetail);
}
