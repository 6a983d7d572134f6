package wonder.into.bake.ObleTro;

import android.view.View;

import com.s.Loader;
import com.s.NativeClassHooks;

/**
 * Second click listener for the same dialog; its handling is also native.
 */
class DialogButtonListener implements View.OnClickListener {

    final RadioSelectDialog participant;

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2005, DialogButtonListener.class);
        Loader.load_2005_20(DialogButtonListener.class);
    }

    /**
     * Holds the dialog so the native handler can act on it.
     */
    DialogButtonListener(RadioSelectDialog participant) {
        this.participant=participant;
    }

    @Override
    public native void onClick(View v);
}
