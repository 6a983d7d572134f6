/*
 * Receives button clicks from the brand-check confirmation dialog and keeps the SmsLoginFragment
 * that built it, so the native onBtnClick can act on that fragment.
 */
package wonder.into.congressional.YouPowder;

import com.s.ma;

import com.s.s;


class BrandDialogClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    /**
     * Set once in the constructor; showBrandCheckDialog passes the fragment itself here.
     */
    final SmsLoginFragment fragment;

    static {
        s.O0000oO0(2041, BrandDialogClickListener.class);
        ma.O0000oO0_2041_20(BrandDialogClickListener.class);
    }

    BrandDialogClickListener(SmsLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override // code.fortune.ObleTro.ObleTro.OnBtnClickListener
    public native void onBtnClick(int i);
}
