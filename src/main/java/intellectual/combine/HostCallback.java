/*
 * Implements ListenerHost.Listener for one HomeFragment held in mPresenter. Its only callback,
 * ooo0Ooo0, takes no arguments and is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;


import romantic.talent.president.along.ListenerHost;

class HostCallback extends Object implements ListenerHost.Listener {
    final HomeFragment mPresenter;

    static {
        s.O0000oO0(590, HostCallback.class);
        ma.O0000oO0_590_20(HostCallback.class);
    }

    HostCallback(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public native void ooo0Ooo0();
}
