package romantic.ObleTro.WoundMale.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Row click handler for the WoundMale list. The position is captured when the listener is built
 * and not refreshed afterwards.
 */
class YouPowder implements View.OnClickListener {
    final ObleTro_2.WoundMale adapter;
    final int position;
    final ObleTro_2.WoundMale.ObleTro_3 holder;

    static {
        NativeLoader.registerNatives(1762, YouPowder.class);
        NativeClassHooks.initClass1762_20(YouPowder.class);
    }

    YouPowder(ObleTro_2.WoundMale adapter, int position, ObleTro_2.WoundMale.ObleTro_3 holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public native void onClick(View v);

}
