package fitness.him.ObleTro.ObleTro;

import android.provider.Settings;
import com.base.common.AppMain;

/** Reads the device id (moral.participant.need.ObleTro.ObleTro_2 keeps it in deviceId). */
public class ObleTro_2 {

    /** The device id: Android's ANDROID_ID of this install, or "" when there is none. */
    public String oOoOoo0() {
        String id = Settings.Secure.getString(AppMain.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
