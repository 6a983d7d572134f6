package mail.african.spend.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener for the share icon, attached in bindQuoteViews.
 */
class DesignBone implements View.OnClickListener {
    final ObleTro_2 participant;

    static {
        // Binds the native onClick before the listener is attached.
        NativeRegistry.register(796, DesignBone.class);

        NativeClassHooks.register_796_20(DesignBone.class);
    }

    DesignBone(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
