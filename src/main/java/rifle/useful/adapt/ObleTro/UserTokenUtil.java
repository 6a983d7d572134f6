package rifle.useful.adapt.ObleTro;

import com.base.common.GTConfig;

/**
 * The signed-in user's access token, kept in GTConfig (the phone-login token and cid).
 */
public class UserTokenUtil {

    public static String getToken() {
        return GTConfig.instance().getMobiLoginToken();
    }

    /**
     * Forgets the stored token and cid, so requests go out signed out.
     */
    public static void clearUserInfo() {
        GTConfig.instance().setMobiLoginToken("");
        GTConfig.instance().setMobiLoginCid("");
    }
}
