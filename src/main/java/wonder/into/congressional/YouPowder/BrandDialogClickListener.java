package wonder.into.congressional.YouPowder;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Handles the button taps of the brand check dialog and keeps the fragment that created it.
 */
class BrandDialogClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final SmsLoginFragment fragment;

    static {
        // Must run before any native method of this class is called, so it sits in the static
        // initializer.
        NativeRegistry.registerNatives(2041, BrandDialogClickListener.class);
        NativeClassHooks.initClass_2041_20(BrandDialogClickListener.class);
    }

    BrandDialogClickListener(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // code.fortune.ObleTro.ObleTro.OnBtnClickListener
    public native void onBtnClick(int i);
}
