package mail.african.spend.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener for the rise icon, attached in bindQuoteViews.
 */
class PopulationGlove implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        // Binds the native onClick before the listener is attached to the icon.
        NativeRegistry.register(797, PopulationGlove.class);

        NativeClassHooks.register_797_20(PopulationGlove.class);
    }

    PopulationGlove(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
