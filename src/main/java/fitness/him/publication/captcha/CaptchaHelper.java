package fitness.him.publication.captcha;

/** Captcha helper of the deposit/draw fragment; Callback receives its messages and errors. */
public class CaptchaHelper {

    /** Messages and errors of the captcha check. */
    public interface Callback {
        void showMessage(String msg);

        void onCaptchaError(String msg);
    }
}
