package rifle.session.exchange.StatisticsParticipant;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for one adapter row. It keeps the adapter and the row position it was given, and
 * both stay fixed for the listener's lifetime.
 */
class ItemClickListener implements View.OnClickListener {
    final ItemAdapter participant;
    final int position;

    // binds the native method bodies of this class
    static {
        NativeLoader.registerClass(1566, ItemClickListener.class);
        NativeClassHooks.bindClass_1566_20(ItemClickListener.class);
    }

    ItemClickListener(ItemAdapter adapter, int position) {
        participant=adapter;
        this.position=position;
    }
    @Override
    native public void onClick(final View v);
}
