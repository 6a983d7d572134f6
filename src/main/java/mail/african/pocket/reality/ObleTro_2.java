/*
 * Permission-request callback that keeps the ToyLemonReceiver it was built with, while both the
 * granted and the refused outcomes are native methods; the static initializer passes the class to
 * s and then ma when the class is first initialized.
 */
package mail.african.pocket.reality;

import com.s.ma;

import com.s.s;

import com.base.libs.PermissionUtil;

class ObleTro_2 implements PermissionUtil.OnRequestPermissionResult {
    final ToyLemonReceiver receiver;

    static {
        s.O0000oO0(777, ObleTro_2.class);

        ma.O0000oO0_777_30(ObleTro_2.class);
    }

    ObleTro_2(ToyLemonReceiver toyLemonReceiver) {
        this.receiver = toyLemonReceiver;
    }

    @Override // com.base.libs.PermissionUtil.OnRequestPermissionResult
    public native void onGranted();

    @Override // com.base.libs.PermissionUtil.OnRequestPermissionResult
    public native void onRefused();
}
