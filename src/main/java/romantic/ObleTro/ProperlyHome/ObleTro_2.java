/*
 * Linear layout manager whose child layout pass is native. It adds no fields of its own and is
 * built with the context-only constructor, which gives the default vertical orientation.
 */
package romantic.ObleTro.ProperlyHome;

import com.s.ma;
import com.s.s;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


public class ObleTro_2 extends LinearLayoutManager {

    // Native method bodies are bound by the loader at class init
    static {
        s.O0000oO0(1774, ObleTro_2.class);
        ma.O0000oO0_1774_20(ObleTro_2.class);
    }

    public ObleTro_2(Context context) {
        super(context);
    }

    @Override
    public native void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state);

}
