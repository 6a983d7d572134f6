package fitness.flower.CarTouch.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler holding the owning BankListFragment; the behaviour of onClick is supplied
 * natively.
 */
class BankListClickListener implements View.OnClickListener {
    final BankListFragment participant;

    // Binds the native implementations of this class
    static {
        // Binds the native onClick when the class loads, before the first instance exists.
        NativeLoader.register(215, BankListClickListener.class);
        NativeClassHooks.hook_215_20(BankListClickListener.class);
    }

    BankListClickListener(BankListFragment participant) {
        this.participant = participant;
    }

    @Override
    public native void onClick(View v);
}
