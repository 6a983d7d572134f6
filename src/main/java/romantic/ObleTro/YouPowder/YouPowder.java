package romantic.ObleTro.YouPowder;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click listener bound to the host screen; it holds the activity for as long as it is attached.
 */
class YouPowder implements View.OnClickListener {
    final ObleTro_2 host;

    static {
        NativeLoader.registerNatives(1767, YouPowder.class);
        NativeClassHooks.initClass1767_20(YouPowder.class);
    }

    YouPowder(ObleTro_2 activity) {
        this.host = activity;
    }

    @Override
    public native void onClick(View v);
}
