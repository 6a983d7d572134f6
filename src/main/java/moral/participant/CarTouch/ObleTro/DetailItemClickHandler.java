package moral.participant.CarTouch.ObleTro;

import com.base.libs.DataItemDetail;
import com.shell.ClassRegistry;
import com.s.NativeClassHooks;

/**
 * Routes detail item clicks, with their item type, to the owning two-panel fragment.
 */
class DetailItemClickHandler implements occupy.given.ObleTro.ObleTro.OnDetailItemClickListener {
    final TwoPanelFragment owner;

    static {
        ClassRegistry.register(949, DetailItemClickHandler.class);
        NativeClassHooks.registerNatives949_20(DetailItemClickHandler.class);
    }

    DetailItemClickHandler(TwoPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(int itemType, DataItemDetail data);
}
