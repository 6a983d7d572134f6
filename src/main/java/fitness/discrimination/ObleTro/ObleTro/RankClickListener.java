package fitness.discrimination.ObleTro.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Click handler that keeps its owning RankFragment, so clicks can reach that fragment's state.
 */
class RankClickListener implements View.OnClickListener {
    final RankFragment fragment;

    static {
        // Binds the native onClick before any instance exists.
        NativeRegistry.register(173, RankClickListener.class);
        NativeClassHooks.init_173_20(RankClickListener.class);
    }

    RankClickListener(RankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public native void onClick(View view);
}
