/*
 * Orders list fragment on BaseOrdersFragment; the static factory OO0oo takes an account status,
 * and onCreate, initViewData and oo0000o0 are native.
 */
package feature.appointment.orders;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


public class MultiOrdersFragment extends orders.base.list.view.BaseOrdersFragment {

    /**
     * Defaults to 0 until the factory or onCreate assigns it.
     */
    public int accountStatus = 0;

    public static native MultiOrdersFragment OO0oo(int accountStatus);

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void initViewData();

    @Override
    public native void oo0000o0();

    static {
        s.O0000oO0(1469, MultiOrdersFragment.class);
        ma.O0000oO0_1469_50(MultiOrdersFragment.class);
    }
}
