/*
 * A ComponentCallbacks bound to one Application. Once registered with Android, it receives
 * configuration-change and low-memory notifications. The constructor only stores the application,
 * and both handlers are native.
 */
package moral.participant.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;


class CarTouch_2 implements ComponentCallbacks
{
    final Application application;

    static {
        s.O0000oO0(971, CarTouch_2.class);
        ma.O0000oO0_971_30(CarTouch_2.class);

    }

    CarTouch_2(Application application )
    {
        this.application = application;

    }

    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    @Override
    public native void onLowMemory();

}
