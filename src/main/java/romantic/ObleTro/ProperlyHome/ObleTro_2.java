package romantic.ObleTro.ProperlyHome;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Layout manager whose child layout runs in native code; only construction stays in Java.
 */
public class ObleTro_2 extends LinearLayoutManager {

    // Native method bodies are bound by the loader at class init
    static {
        NativeLoader.registerNatives(1774, ObleTro_2.class);
        NativeClassHooks.initClass1774_20(ObleTro_2.class);
    }

    public ObleTro_2(Context context) {
        super(context);
    }

    /**
     * This replaces the default pass, so LinearLayoutManager's own layout runs only if the native
     * body calls super.
     */
    @Override
    public native void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);

}
