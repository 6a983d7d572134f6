/*
 * Button-index listener bound to a DepositDrawFragment, one TipDialog and a tag string, all fixed
 * at construction, so each instance serves that one dialog; the native onBtnClick receives an int
 * index.
 */
package mail.african.only.previous;

import com.s.ma;

import com.s.s;

class DialogBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    final DepositDrawFragment owner;
    final mail.african.common.dialog.TipDialog dialog;
    final String tag;

    static {
        s.O0000oO0(755, DialogBtnClickListener.class);
        ma.O0000oO0_755_20(DialogBtnClickListener.class);
    }

    DialogBtnClickListener(DepositDrawFragment owner,
              mail.african.common.dialog.TipDialog dialog, String string) {
        this.owner = owner; this.dialog = dialog; this.tag = string;
    }
    @Override
    native public void onBtnClick(int index);
}
