package team.damage.CarTouch;

import com.s.ma;

import com.s.s;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.CaptchaConfiguration;

/**
 * 网易易盾验证码
 */

public class CaptchaHelper {

	/**
	 * Default key, kept when appKey is null or empty.
	 */
	public String captchaKey = "YOUR_CAPTCHA_ID";
	public CaptchaConfiguration captchaConfig;
	public final OnResultListener resultListener;
	public code.story.ObleTro.CarTouch.CaptchaReporter reporter;

	static {
		s.O0000oO0(1980, CaptchaHelper.class);
		ma.O0000oO0_1980_30(CaptchaHelper.class);
	}

	public CaptchaHelper(Context context, String appKey, OnResultListener resultListener) {
		this.resultListener = resultListener;

		// Fall back to the default key when none is given
		if (!TextUtils.isEmpty(appKey)) {
			captchaKey = appKey;
		}
		team.damage.attend.LogUtil.e("短信验证key = " + captchaKey);

		// Runs last, after the key is chosen, so init sees the final captchaKey.
		init(context);
	}

	private native void init(Context context);

	private native void iB();

	public interface OnResultListener {
		void OnResult(String challenge, String secVal);
	}
}
