package mail.african.spend.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener for the mode icon, attached in bindQuoteViews.
 */
class IndicateBench implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        // Binds the native onClick when the class loads.
        NativeRegistry.register(798, IndicateBench.class);

        NativeClassHooks.register_798_20(IndicateBench.class);
    }

    IndicateBench(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
