package romantic.talent.episode.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler tied to a single page instance. Its native body reaches the page through owner.
 */
class ExpensivePipe implements View.OnClickListener {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        NativeLoader.registerClass(1869, ExpensivePipe.class);
        NativeClassHooks.registerNatives_1869_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onClick(View v);

}
