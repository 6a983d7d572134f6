package wonder.into.bake.ObleTro;

import android.view.View;

import com.s.Loader;
import com.s.NativeClassHooks;

/**
 * Click listener that holds the dialog it acts for; its click handling is a native method bound
 * when the class loads.
 */
class DialogClickListener implements View.OnClickListener {

    final RadioSelectDialog participant;

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2004, DialogClickListener.class);
        Loader.load_2004_20(DialogClickListener.class);
    }

    /**
     * Keeps the dialog reference so the native click handler can reach it.
     */
    DialogClickListener(RadioSelectDialog participant) {
        this.participant=participant;
    }

    @Override
    public native void onClick(View v);
}
