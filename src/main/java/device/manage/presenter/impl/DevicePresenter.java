package device.manage.presenter.impl;

import android.app.Activity;

/**
 * Lists the devices logged into the account. Stand-in: the device list is kept by the trading
 * server, which is not in the tree.
 */
public class DevicePresenter {

    private final Activity activity;

    public DevicePresenter(Activity activity) {
        this.activity = activity;
    }
}
