/*
 * A fragment built on OrderListFragment, with an int accountStatus that starts at 0 and a static
 * native factory that takes an int. It also overrides onCreate and other base hooks as native
 * methods.
 */
package project.frequently;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


public class AccountStatusFragment extends freedom.exist.WoundMale.CarTouch.OrderListFragment {
    public int accountStatus = 0;

    static {
        // Registers this class with the native loader.
        s.O0000oO0(1287, AccountStatusFragment.class);
        ma.O0000oO0_1287_60(AccountStatusFragment.class);
    }

    public static native AccountStatusFragment o0OooOoO(int content);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void oo0000o0();

    @Override
    public native void oo0oOo0o();

    @Override
    public native void initViewData();
}
