package rifle.increasingly.habitat.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Bound to one AccountOverviewActivity for life. The click handler gets only the button index, so
 * it reaches all other state through this field.
 */
class OverviewBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener
{
      final AccountOverviewActivity participant;

     @Override
     public native void onBtnClick(int index);

     OverviewBtnClickListener(AccountOverviewActivity participant)
    {
        this.participant = participant;
    }

    static {
        // Static initialisers run once, on first use of the class, so this registration always
        // happens before any native method here can be called.
        NativeLoader.register(1502, OverviewBtnClickListener.class);
        NativeClassHooks.registerHook_1502_20(OverviewBtnClickListener.class);
    }
}
