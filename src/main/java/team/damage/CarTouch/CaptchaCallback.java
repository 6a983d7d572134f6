package team.damage.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

/**
 * Captcha listener that keeps the helper and context it was built with; both are final.
 */
class CaptchaCallback implements CaptchaListener {

	final Context context;
	final CaptchaHelper manager;

	static {
		s.O0000oO0(1979, CaptchaCallback.class);
		ma.O0000oO0_1979_50(CaptchaCallback.class);
	}

	CaptchaCallback(CaptchaHelper manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public native void onValidate(String result, String validate, String message);

	@Override
	public native void onClose(Captcha.CloseType closeType);

	@Override
	public native void onError(int errorCode, String message);

	@Override
	public native void onReady();
}
