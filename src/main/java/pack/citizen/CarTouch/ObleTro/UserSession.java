package pack.citizen.CarTouch.ObleTro;

import rifle.useful.adapt.ObleTro.UserTokenUtil;

/**
 * The signed-in user's session: logged in while a token is stored.
 */
public class UserSession {

    public static boolean isLoggedIn() {
        String token = UserTokenUtil.getToken();
        return token != null && token.length() > 0;
    }
}
