package gay.ground.price.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Receives the five filter values chosen in FilterPanel and passes them to the fragment.
 */
class RecordFilterCallback implements romantic.ObleTro.WoundMale.ObleTro.FilterPanel.FilterCallback {
    final RecordListFragment owner;

    static {
        NativeRegistry.register(500, RecordFilterCallback.class);
        NativeClassHooks.bind_500_20(RecordFilterCallback.class);
    }

    RecordFilterCallback(RecordListFragment owner) {
        this.owner = owner;
    }


    /**
     * The five strings arrive in FilterPanel's order, matched to the fragment's time and filter
     * fields.
     */
    @Override
    public native void o000oOO0(String str1, String str2, String str3, String str4, String str5);
}
