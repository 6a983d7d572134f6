/*
 * CaptchaHelper.Callback bound to a DepositDrawFragment, receiving a message string through two
 * native handlers, one for plain messages and one for captcha errors.
 */
package mail.african.only.previous;

import com.s.ma;

import com.s.s;

import fitness.him.publication.captcha.CaptchaHelper;

class CaptchaCallback implements CaptchaHelper.Callback {
    final DepositDrawFragment owner;

    static {
        s.O0000oO0(763, CaptchaCallback.class);
        ma.O0000oO0_763_30(CaptchaCallback.class);
    }

    CaptchaCallback(DepositDrawFragment owner) {
        this.owner = owner;
    }

    @Override
    native public void showMessage(String msg);

    @Override
    native public void onCaptchaError(String msg);
}
