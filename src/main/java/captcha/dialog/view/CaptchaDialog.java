package captcha.dialog.view;

/**
 * Written for the hidden part with the members its callers use.
 */
public class CaptchaDialog extends android.app.Dialog {
    public CaptchaDialog(android.content.Context p0) {
        super(p0);
    }
}
