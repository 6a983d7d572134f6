package team.damage.CarTouch;

import android.content.Context;

/** Shows the captcha and hands its result to the listener; the same as CaptchaHelper. */
public class CaptchaVerifier extends CaptchaHelper {

	public CaptchaVerifier(Context context, String appKey, OnResultListener resultListener) {
		super(context, appKey, resultListener);
	}
}
