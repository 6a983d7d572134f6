package freedom.then.CarTouch.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click listener bound to the guide activity, such as for skip or enter.
 */
class YouPowder implements View.OnClickListener {

    final ObleTro_2 host;

    static {
        // Binds onClick when the class loads, before any click can arrive.
        NativeRegistry.register(415, YouPowder.class);
        NativeClassHooks.init415_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 obleTro_2) {
        host = obleTro_2;
    }

    @Override
    native public void onClick(View v);
}
