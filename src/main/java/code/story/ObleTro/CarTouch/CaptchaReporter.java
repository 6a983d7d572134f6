package code.story.ObleTro.CarTouch;

/**
 * The reporter a captcha helper keeps (team.damage.CarTouch.CaptchaHelper.reporter). Only the
 * helper's native code sets and uses it; no Java code calls a member of it.
 */
public class CaptchaReporter {
}
