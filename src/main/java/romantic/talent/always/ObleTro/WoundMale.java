package romantic.talent.always.ObleTro;

import android.view.View;
import android.widget.AdapterView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Item-click listener for one popup's list. The native handler gets the position and row id, and
 * reaches the popup through owner.
 */
class WoundMale implements AdapterView.OnItemClickListener {

    final ObleTro_2 owner;

    // Registers this class with the native layer
    static {
        NativeLoader.registerClass(1863, WoundMale.class);
        NativeClassHooks.registerNatives_1863_20(WoundMale.class);
    }

    WoundMale(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void onItemClick(AdapterView<?> parent, View view, int position, long id);

}
