/*
 * Click handler for one row of the mode list; it keeps that row's holder and the adapter that owns
 * it, so the native onClick has both at hand when the row is tapped.
 */
package moral.ObleTro.ObleTro;

import com.s.ma;

import android.view.View;

import com.s.s;

class ModeItemClickListener implements View.OnClickListener {
    final ModePopWindow.ModeListAdapter.ModeHolder holder;
    final ModePopWindow.ModeListAdapter adapter;

    static {
        // Registers the native implementations of this class's methods.
        s.O0000oO0(901, ModeItemClickListener.class);
        ma.O0000oO0_901_20(ModeItemClickListener.class);
    }

    ModeItemClickListener(ModePopWindow.ModeListAdapter.ModeHolder holder_, ModePopWindow.ModeListAdapter adapter_) {
        holder = holder_;
        adapter = adapter_;
    }

    @Override
    public native void onClick(View view);
}
