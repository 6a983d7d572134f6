package romantic.fourth.CarTouch.ObleTro;

import android.content.Context;

import pack.criteria.pause.ObleTro.SessionConfig;
import pack.simple.actor.federal.CarInfo;

/**
 * Makes the settings of a session tracker for its context and its two cars.
 */
public class SessionConfigFactory {
    public static SessionConfig create(Context context, CarInfo first, CarInfo second) {
        return new SessionConfig();
    }
}
